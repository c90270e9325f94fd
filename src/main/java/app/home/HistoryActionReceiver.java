/*
 * One receiver class serving HistoryFragment's three local broadcasts, with actionType choosing
 * the behaviour. HistoryFragment registers type 0 for select_list_item, 1 for update_list_item and
 * 2 for delete_list_item. Type 0 switches selection mode and redraws the grid. Type 1 does
 * nothing. Any other type opens a confirmation dialog whose buttons are DialogClickListener
 * instances, which do the cancel and delete work. Types 0 and 2 act only when the
 * selected_position extra is 1; that extra defaults to 0, so a broadcast without it is ignored.
 */
package app.home;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.eldetor.reelsshows.AppClass;
import com.eldetor.reelsshows.R;

import java.util.ArrayList;

public final class HistoryActionReceiver extends BroadcastReceiver {
    public final int actionType;
    public final HistoryFragment fragment;

    public HistoryActionReceiver(HistoryFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.actionType) {
            case 0:
                // Both flags default to false when the broadcast leaves them out.
                boolean isClose = intent.getBooleanExtra("isClose", false);
                // The key is read with this exact spelling, "isEditCLick", so senders must match
                // it.
                boolean isEditClick = intent.getBooleanExtra("isEditCLick", false);
                if (intent.getIntExtra("selected_position", 0) == 1) {
                    // isClose false enters selection mode, whether or not the edit flag is set.
                    if (isClose) {
                        HistoryFragment.selectionMode = false;
                    } else {
                        HistoryFragment.selectionMode = true;
                    }
                    if (fragment.items == null) {
                        fragment.items = new ArrayList();
                    }
                    // With an empty list the selection flag is still changed but nothing is
                    // redrawn; a toast is shown only when the broadcast came from the edit action.
                    if (fragment.items.isEmpty()) {
                        if (isEditClick) {
                            Toast.makeText(context, R.string.there_are_no_posts_available_for_editing, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        return;
                    } else if (fragment.adapter != null) {
                        fragment.adapter.notifyDataSetChanged();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                return;
            default:
                if (intent.getIntExtra("selected_position", 0) == 1) {
                    // The dialog is built on AppClass.homeActivity rather than on the
                    // fragment's own context.
                    Dialog dialog = new Dialog(AppClass.homeActivity);
                    // The dialog cannot be cancelled by back or outside touch, so it closes only
                    // through its two buttons, each of which dismisses it.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_logout);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The MATCH_PARENT width set above is replaced here by 80% of the screen
                    // width; for example, 1080 px gives (int)(1080 × 0.8) = 864 px.
                    WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                    attributes.width = (int) (((double) fragment.getResources().getDisplayMetrics().widthPixels) * 0.8d);
                    dialog.getWindow().setAttributes(attributes);
                    TextView cancelView = (TextView) dialog.findViewById(R.id.tv_cancle);
                    TextView okView = (TextView) dialog.findViewById(R.id.tv_ok);
                    ((TextView) dialog.findViewById(R.id.mTvTitle)).setText(fragment.getResources().getString(R.string.remove_history));
                    ((TextView) dialog.findViewById(R.id.mTvMsg)).setVisibility(View.GONE);
                    okView.setText(fragment.getResources().getString(R.string.yes));
                    okView.setTextColor(fragment.getResources().getColor(R.color.white));
                    // Type 0 on the cancel button only leaves selection mode; type 1 on the OK
                    // button deletes the selected items.
                    cancelView.setOnClickListener(new DialogClickListener(fragment, dialog, 0));
                    okView.setOnClickListener(new DialogClickListener(fragment, dialog, 1));
                    dialog.show();
                    return;
                }
                return;
        }
    }
}
