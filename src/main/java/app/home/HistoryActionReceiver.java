package app.home;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.eldetor.reelsshows.AppClass;
import com.eldetor.reelsshows.R;

import java.util.ArrayList;

/**
 * One class serves three broadcasts, chosen by actionType: 0 toggles selection mode, 1 does
 * nothing, and any other value asks to confirm removing history.
 */
public final class HistoryActionReceiver extends BroadcastReceiver {
    public final int actionType;
    public final HistoryFragment fragment;

    public HistoryActionReceiver(HistoryFragment historyFragment, int i3) {
        this.actionType = i3;
        this.fragment = historyFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int i3 = this.actionType;
        HistoryFragment historyFragment = this.fragment;
        switch (i3) {
            case 0:
                boolean booleanExtra = intent.getBooleanExtra("isClose", false);
                boolean booleanExtra2 = intent.getBooleanExtra("isEditCLick", false);
                // Only tab position 1 is handled here. Other positions belong to another list and
                // are ignored.
                if (intent.getIntExtra("selected_position", 0) == 1) {
                    // isClose ends selection mode, and any other broadcast starts it.
                    if (booleanExtra) {
                        HistoryFragment.selectionMode = false;
                    } else {
                        HistoryFragment.selectionMode = true;
                    }
                    if (historyFragment.items == null) {
                        historyFragment.items = new ArrayList();
                    }
                    // With nothing listed, editing is refused with a toast, and only when the edit
                    // button sent the broadcast.
                    if (historyFragment.items.isEmpty()) {
                        if (booleanExtra2) {
                            Toast.makeText(context, R.string.there_are_no_posts_available_for_editing, 0).show();
                            return;
                        }
                        return;
                    } else if (historyFragment.adapter != null) {
                        historyFragment.adapter.notifyDataSetChanged();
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
                    boolean selectionMode = HistoryFragment.selectionMode;
                    historyFragment.getClass();
                    // The dialog is built on AppClass.homeActivity rather than on the
                    // fragment's own context.
                    Dialog dialog = new Dialog(AppClass.homeActivity);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_logout);
                    dialog.getWindow().setLayout(-1, -2);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                    // The dialog is 80% of the screen width, for example 864 px on a 1080 px wide
                    // display.
                    attributes.width = (int) (((double) historyFragment.getResources().getDisplayMetrics().widthPixels) * 0.8d);
                    dialog.getWindow().setAttributes(attributes);
                    TextView textView = (TextView) dialog.findViewById(R.id.tv_cancle);
                    TextView textView2 = (TextView) dialog.findViewById(R.id.tv_ok);
                    ((TextView) dialog.findViewById(R.id.mTvTitle)).setText(historyFragment.getResources().getString(R.string.remove_history));
                    ((TextView) dialog.findViewById(R.id.mTvMsg)).setVisibility(8);
                    textView2.setText(historyFragment.getResources().getString(R.string.yes));
                    textView2.setTextColor(historyFragment.getResources().getColor(R.color.white));
                    // Cancel (0) only leaves selection mode, and OK (1) deletes the selected
                    // items.
                    textView.setOnClickListener(new DialogClickListener(historyFragment, dialog, 0));
                    textView2.setOnClickListener(new DialogClickListener(historyFragment, dialog, 1));
                    dialog.show();
                    return;
                }
                return;
        }
    }
}
