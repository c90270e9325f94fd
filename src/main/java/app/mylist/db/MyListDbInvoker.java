/*
 * Wraps one write of a MyListModel as a function that MyListRepository passes to
 * DBUtil.performBlocking, which calls invoke with the open SQLiteConnection. kind picks which
 * adapter is read from the owner: 0 inserts through subtitle, while 1 and 2 run the adapters held
 * in tags and titleView. owner has to be a MyListRepository built from an AppDatabase, since those
 * fields are cast to Room adapters.
 */
package app.mylist.db;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteConnection;

import com.eldetor.reelsshows.model.MyListModel;

import kotlin.jvm.functions.Function1;

/**
 * Runs a database job chosen by kind on owner (the repository) and model, the model to write.
 */
public final class MyListDbInvoker implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object model;

    public MyListDbInvoker(int kind, Object owner, Object model) {
        this.kind = kind;
        this.owner = owner;
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object model = this.model;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                MyListRepository myListRepository = (MyListRepository) owner;
                MyListModel myListModel = (MyListModel) model;
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Returns the new row id as a Long, which MyListRepository.insert unboxes and
                // drops.
                return ((EntityInsertAdapter) myListRepository.subtitle).insertAndReturnId(connection, myListModel);
            case 1:
                MyListRepository myListRepository2 = (MyListRepository) owner;
                MyListModel myListModel2 = (MyListModel) model;
                SQLiteConnection connection2 = (SQLiteConnection) obj;
                // The repository constructor puts MyListUpdateAdapter kind 0 in tags, the DELETE
                // keyed on post_id, so the Integer is the number of rows that statement affected.
                return Integer.valueOf(((EntityDeleteOrUpdateAdapter) myListRepository2.tags).handle(connection2, myListModel2) + 0);
            case 2:
                MyListRepository myListRepository3 = (MyListRepository) owner;
                MyListModel myListModel3 = (MyListModel) model;
                SQLiteConnection connection3 = (SQLiteConnection) obj;
                // titleView holds MyListUpdateAdapter kind 1, the full-row UPDATE matched on
                // post_id.
                return Integer.valueOf(((EntityDeleteOrUpdateAdapter) myListRepository3.titleView).handle(connection3, myListModel3) + 0);
            // Every kind other than 0 to 2 ends here and always throws.
            default:
                throw null;
        }
    }
}
