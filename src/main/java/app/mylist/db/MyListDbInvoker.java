package app.mylist.db;

import binding.ViewFinder;

import checks.ClickUtils;

import com.eldetor.reelsshows.model.MyListModel;

import dbtask.DatabaseTask;

import functions.UnaryAction;

import sqldb.SqlDatabase;

import sqlite.DbConnection;

/**
 * Runs a database job chosen by kind, using first as the owner and second as the model to write.
 */
public final class MyListDbInvoker implements UnaryAction {
    public final int kind;
    public final Object first;
    public final Object second;

    public MyListDbInvoker(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                MyListRepository myListRepository = (MyListRepository) obj3;
                MyListModel myListModel = (MyListModel) obj2;
                DbConnection connection = (DbConnection) obj;
                // Returns the row id from the insert adapter, which MyListRepository.insert
                // unboxes as a Long.
                return ((ViewFinder) myListRepository.subtitle).insertAndReturnId(connection, myListModel);
            case 1:
                MyListRepository myListRepository2 = (MyListRepository) obj3;
                MyListModel myListModel2 = (MyListModel) obj2;
                DbConnection connection2 = (DbConnection) obj;
                // Kinds 1 and 2 return the affected row count from the delete adapter (tags) or
                // the full update adapter (titleView).
                return Integer.valueOf(((com.bumptech.glide.c_2) myListRepository2.tags).l(connection2, myListModel2) + 0);
            case 2:
                MyListRepository myListRepository3 = (MyListRepository) obj3;
                MyListModel myListModel3 = (MyListModel) obj2;
                DbConnection connection3 = (DbConnection) obj;
                return Integer.valueOf(((com.bumptech.glide.c_2) myListRepository3.titleView).l(connection3, myListModel3) + 0);
            // Every kind other than 0 to 2 ends here and always throws, so its only effect is
            // database.execute(null).
            default:
                DatabaseTask task = (DatabaseTask) obj3;
                SqlDatabase database = (SqlDatabase) obj;
                ClickUtils.checkNotNull(database, "db");
                // getClass() is called only so a null task throws before the database is used.
                task.getClass();
                database.execute(null);
                task.getClass();
                throw null;
        }
    }
}
