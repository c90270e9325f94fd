package app.home;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.eldetor.reelsshows.AppClass;
import com.eldetor.reelsshows.R;

import java.util.ArrayList;

/**
 * One receiver class for three broadcasts to the "my list" screen; the action code picks the
 * handling.
 */
public final class MyListReceiver extends BroadcastReceiver {
    public final int action;
    public final MyListFragment fragment;

    public MyListReceiver(MyListFragment myListFragment, int i) {
        this.action = i;
        this.fragment = myListFragment;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        int i = this.action;
        MyListFragment myListFragment = this.fragment;
        switch (i) {
            case 0:
                boolean booleanExtra = intent.getBooleanExtra("isClose", false);
                boolean booleanExtra2 = intent.getBooleanExtra("isEditCLick", false);
                // Each branch responds only when the broadcast targets position 0; other positions
                // are ignored.
                if (intent.getIntExtra("selected_position", 0) == 0) {
                    if (booleanExtra) {
                        // A close request clears the pending refresh and any other request sets
                        // it.
                        MyListFragment.refreshPending = false;
                    } else {
                        MyListFragment.refreshPending = true;
                    }
                    // Guards the emptiness check below against a list that was never created.
                    if (myListFragment.items == null) {
                        myListFragment.items = new ArrayList<>();
                    }
                    if (myListFragment.items.isEmpty()) {
                        // With nothing listed, only an edit request shows feedback; other requests
                        // end silently.
                        if (booleanExtra2) {
                            Toast.makeText(context, R.string.there_are_no_posts_available_for_editing, 0).show();
                            return;
                        }
                        return;
                    }
                    androidx.recyclerview.widget.RecyclerView.Adapter listAdapter = myListFragment.myListAdapter;
                    if (listAdapter != null) {
                        listAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Log.e("333", "my_list_fragment");
                myListFragment.refreshList();
                return;
            default:
                // Asks for confirmation before removing items from the list, in a dialog that
                // cannot be dismissed by back or outside taps.
                if (intent.getIntExtra("selected_position", 0) == 0) {
                    boolean pendingRefresh = MyListFragment.refreshPending;
                    myListFragment.getClass();
                    Dialog dialog = new Dialog(AppClass.fragmentManager);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_logout);
                    // Full width and wrapped height first; the width is then narrowed to 80% of
                    // the screen, e.g. 864 px on a 1080 px display.
                    dialog.getWindow().setLayout(-1, -2);
                    // A transparent window background lets the dialog layout draw its own shape.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                    attributes.width = (int) (myListFragment.getResources().getDisplayMetrics().widthPixels * 0.8d);
                    dialog.getWindow().setAttributes(attributes);
                    TextView textView = (TextView) dialog.findViewById(R.id.tv_cancle);
                    TextView textView2 = (TextView) dialog.findViewById(R.id.tv_ok);
                    ((TextView) dialog.findViewById(R.id.mTvTitle)).setText(myListFragment.getResources().getString(R.string.remove_my_list));
                    ((TextView) dialog.findViewById(R.id.mTvMsg)).setVisibility(8);
                    textView2.setText(myListFragment.getResources().getString(R.string.yes));
                    textView2.setTextColor(myListFragment.getResources().getColor(R.color.white));
                    // Cancel and confirm share one listener class, told apart by the last
                    // argument, and both receive the dialog so they can close it.
                    textView.setOnClickListener(new MyListDialogClickListener(myListFragment, dialog, 0));
                    textView2.setOnClickListener(new MyListDialogClickListener(myListFragment, dialog, 1));
                    dialog.show();
                    return;
                }
                return;
        }
    }
}
