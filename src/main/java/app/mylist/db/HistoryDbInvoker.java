package app.mylist.db;

import androidx.sqlite.SQLiteConnection;

import history.HistoryItem;

import kotlin.jvm.functions.Function1;

/**
 * Writes one history row on the connection it is given: kind 0 inserts (or replaces) it and returns
 * the row id; kind 2 updates the row with the same post_id and returns the count of rows changed.
 */
public final class HistoryDbInvoker implements Function1 {
    public final HistoryDao dao;
    public final HistoryItem item;
    public final int kind;

    public HistoryDbInvoker(HistoryDao dao, HistoryItem item, int kind) {
        this.dao = dao;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (this.kind) {
            case 0:
                return this.dao.insertAdapter.insertAndReturnId(connection, this.item);
            // Every kind other than 0, not only 2, runs the update and returns its count of
            // changed rows.
            default:
                return this.dao.updateAdapter.handle(connection, this.item);
        }
    }
}
