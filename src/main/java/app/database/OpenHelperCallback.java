/*
 * Forwards framework database lifecycle callbacks to a DatabaseDelegate, wrapping the
 * FrameworkDatabase in a new ConnectionAdapter on each call. Downgrades are sent down the upgrade
 * path with the same version numbers.
 */
package app.database;

import driver.ConnectionAdapter;
import framework.FrameworkDatabase;
import sqlite.OpenCallback;

public final class OpenHelperCallback extends OpenCallback {
    public final DatabaseDelegate delegate;

    public OpenHelperCallback(DatabaseDelegate delegate, int version) {
        super(version);
        this.delegate = delegate;
    }

    @Override
    public final void onCreate(FrameworkDatabase db) {
        ConnectionAdapter connection = new ConnectionAdapter(db);
        this.delegate.onCreate(connection);
    }

    @Override
    public final void onDowngrade(FrameworkDatabase db, int oldVersion, int newVersion) {
        // A downgrade from 5 to 3 reaches the delegate as onUpgrade with old 5 and new 3, so the
        // delegate must handle both directions.
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public final void onOpen(FrameworkDatabase db) {
        ConnectionAdapter connection = new ConnectionAdapter(db);
        DatabaseDelegate databaseDelegate = this.delegate;
        databaseDelegate.onOpen(connection);
        // The database is stored only after the delegate's onOpen returns; if onOpen throws, the
        // field is left unchanged.
        databaseDelegate.database = db;
    }

    @Override
    public final void onUpgrade(FrameworkDatabase db, int oldVersion, int newVersion) {
        ConnectionAdapter connection = new ConnectionAdapter(db);
        this.delegate.onUpgrade(connection, oldVersion, newVersion);
    }
}
