/*
 * Handles broadcasts for the my-list screen, with the action given at construction choosing the
 * behaviour. Action 0 updates MyListFragment.refreshPending from the intent and redraws the list.
 * Action 1 reloads the list. Any other action opens a removal confirmation dialog whose buttons go
 * to MyListDialogClickListener. Actions 0 and the dialog act only when the intent's
 * selected_position is 0.
 */
package app.home;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.eldetor.reelsshows.AppClass;
import com.eldetor.reelsshows.R;

import java.util.ArrayList;

public final class MyListReceiver extends BroadcastReceiver {
    public final int action;
    public final MyListFragment fragment;

    public MyListReceiver(MyListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.action) {
            case 0:
                // A missing extra reads as false, so an intent without isClose sets refreshPending
                // to true below.
                boolean isClose = intent.getBooleanExtra("isClose", false);
                // The key is spelled "isEditCLick", so a sender must use exactly that casing or
                // the value reads as false.
                boolean isEditClick = intent.getBooleanExtra("isEditCLick", false);
                // A missing selected_position also reads as 0, so such an intent is handled as the
                // my-list tab.
                if (intent.getIntExtra("selected_position", 0) == 0) {
                    if (isClose) {
                        MyListFragment.refreshPending = false;
                    } else {
                        MyListFragment.refreshPending = true;
                    }
                    // Replacing a null list lets the isEmpty check below run without a
                    // NullPointerException.
                    if (fragment.items == null) {
                        fragment.items = new ArrayList<>();
                    }
                    // With no items, the adapter is not notified. Only an edit request shows the
                    // toast.
                    if (fragment.items.isEmpty()) {
                        if (isEditClick) {
                            Toast.makeText(context, R.string.there_are_no_posts_available_for_editing, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        return;
                    }
                    // The adapter can still be null before the list view has been built, in which
                    // case nothing is redrawn.
                    androidx.recyclerview.widget.RecyclerView.Adapter listAdapter = fragment.myListAdapter;
                    if (listAdapter != null) {
                        listAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Action 1 ignores every extra and always reloads.
                Log.e("333", "my_list_fragment");
                fragment.refreshList();
                return;
            default:
                if (intent.getIntExtra("selected_position", 0) == 0) {
                    // Built on the activity held in AppClass.homeActivity, not on the context
                    // passed to onReceive.
                    Dialog dialog = new Dialog(AppClass.homeActivity);
                    // Not cancelable, so back and outside taps do not close it; only the two
                    // buttons can.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_logout);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                    // The width is set to 80% of the screen width and truncated. On a 1080 px wide
                    // screen, 1080 × 0.8 gives 864 px.
                    attributes.width = (int) (fragment.getResources().getDisplayMetrics().widthPixels * 0.8d);
                    dialog.getWindow().setAttributes(attributes);
                    TextView cancelView = (TextView) dialog.findViewById(R.id.tv_cancle);
                    TextView okView = (TextView) dialog.findViewById(R.id.tv_ok);
                    ((TextView) dialog.findViewById(R.id.mTvTitle)).setText(fragment.getResources().getString(R.string.remove_my_list));
                    ((TextView) dialog.findViewById(R.id.mTvMsg)).setVisibility(View.GONE);
                    okView.setText(fragment.getResources().getString(R.string.yes));
                    okView.setTextColor(fragment.getResources().getColor(R.color.white));
                    // Both buttons receive the dialog so they can dismiss it. Tag 0 is cancel and
                    // tag 1 confirms.
                    cancelView.setOnClickListener(new MyListDialogClickListener(fragment, dialog, 0));
                    okView.setOnClickListener(new MyListDialogClickListener(fragment, dialog, 1));
                    dialog.show();
                    return;
                }
                return;
        }
    }
}
