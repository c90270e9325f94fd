/*
 * Acts as the data access object for MyListVideo rows when built from an AppDatabase, and as the
 * holder of a search item row's views when built by inflate. Each database method hands a
 * MyListDbInvoker, VideoDbCallback or DatabaseQueryFunction to DBUtil.performBlocking, which
 * supplies the connection. Writes run as non-read-only work inside a transaction, and reads run
 * read-only without one.
 */
package app.mylist.db;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;

import com.google.android.material.imageview.ShapeableImageView;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.database.AppDatabase;
import com.eldetor.reelsshows.database.EpisodeModelTypeConverter;
import com.eldetor.reelsshows.model.MyListModel;

import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.database.DatabaseQueryFunction;

/**
 * One class with several roles chosen by constructor. Repository construction fills the database
 * and adapter fields; view construction fills the same fields with views. Casts only work for
 * the role that filled the fields.
 */
public final class MyListRepository {
    /**
     * 0 for the database role and 5 for the inflated view role; getRoot reads it, but every branch
     * returns the same field.
     */
    public final int kind;
    public Object database;
    public Object subtitle;
    public Object tags;
    public Object thumbnail;
    public Object titleView;

    public MyListRepository(AppDatabase appDatabase) {
        this.kind = 0;
        this.thumbnail = new EpisodeModelTypeConverter();
        this.database = appDatabase;
        // The adapters keep a reference to this object and read thumbnail when they bind, to turn
        // the episode list into JSON.
        this.subtitle = new MyListInsertAdapter(this, 0);
        // tags gets the DELETE by post_id and titleView the full UPDATE; MyListDbInvoker kinds 1
        // and 2 select them through these fields.
        this.tags = new MyListUpdateAdapter(this, 0);
        this.titleView = new MyListUpdateAdapter(this, 1);
    }

    /**
     * Leaves every Object field null.
     */
    public MyListRepository(int kind) {
        this.kind = kind;
    }

    /**
     * Each lookup stores its id in missingId first, so the exception names the first view that is missing.
     */
    public static final MyListRepository inflate(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        // attachToRoot is false because the RecyclerView attaches item views itself; the parent
        // only supplies layout params.
        View view = layoutInflater.inflate(R.layout.item_search_layout, (ViewGroup) recyclerView, false);
        int missingId = R.id.Description;
        TextView description = (TextView) ViewFinder.findChildViewById(view, R.id.Description);
        if (description != null) {
            missingId = R.id.image;
            ShapeableImageView image = (ShapeableImageView) ViewFinder.findChildViewById(view, R.id.image);
            if (image != null) {
                missingId = R.id.recTags;
                RecyclerView tagList = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recTags);
                if (tagList != null) {
                    missingId = R.id.txtMovie;
                    TextView movieTitle = (TextView) ViewFinder.findChildViewById(view, R.id.txtMovie);
                    if (movieTitle != null) {
                        return new MyListRepository((LinearLayout) view, description, image, tagList, movieTitle, 5);
                    }
                }
            }
        }
        // getResourceName turns the id that failed into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public MyListRepository(LinearLayout root, View subtitle, View thumbnail, ViewGroup tags, TextView titleView, int kind) {
        this.kind = kind;
        this.database = root;
        this.subtitle = subtitle;
        this.thumbnail = thumbnail;
        this.tags = tags;
        this.titleView = titleView;
    }

    public final void deleteByPostId(String postId) {
        // The flags are read-only false and in-transaction true, so the delete runs as a write
        // inside a transaction.
        DBUtil.performBlocking((RoomDatabase) this.database, false, true, new VideoDbCallback(postId, 0));
    }

    public final LinearLayout getRoot() {
        switch (this.kind) {
            case 3:
                return (LinearLayout) this.database;
            case 4:
                return (LinearLayout) this.database;
            default:
                return (LinearLayout) this.database;
        }
    }

    /**
     * The row id that the insert returns is unboxed and then discarded.
     */
    public final void insert(MyListModel myListModel) {
        ((Long) DBUtil.performBlocking((RoomDatabase) this.database, false, true, new MyListDbInvoker(0, this, myListModel))).longValue();
    }

    public final int countByPostId(String postId) {
        // A read-only call without a transaction; the result is 0 when no row has this post_id.
        return (Integer) DBUtil.performBlocking((RoomDatabase) this.database, true, false, new VideoDbCallback(postId, 1));
    }

    public final void update(MyListModel myListModel) {
        ((Integer) DBUtil.performBlocking((RoomDatabase) this.database, false, true, new MyListDbInvoker(1, this, myListModel))).intValue();
    }

    public final List loadAll() {
        // DatabaseQueryFunction with kind 2 produces the rows, and the result is returned as a raw
        // List.
        return (List) DBUtil.performBlocking((RoomDatabase) this.database, true, false, new DatabaseQueryFunction(this, 2));
    }
}
