/*
 * Provides a RoomOpenDelegate that must never take part in opening a database. Every override
 * first rejects a null connection through Kotlin's parameter check and then throws
 * IllegalStateException, so no table is created, dropped, migrated or validated through it.
 */
package app.database;

import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpDelegate extends RoomOpenDelegate {
    /**
     * Passes fixed values to the superclass and keeps no state of its own.
     */
    public NoOpDelegate() {
        super(-1, "", "");
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // The null check runs before the throw, so a null connection fails with the checker's
        // exception rather than IllegalStateException.
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called".toString());
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called".toString());
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called".toString());
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called".toString());
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called".toString());
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called".toString());
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called".toString());
    }
}
