/*
 * Handles picks from the popup menus that MoreMenuClickListener shows for a post in
 * UserProfilePostAdapter, reaching the adapter's context, items and themeWrapper through owner.
 * Kind 0 answers R.id.item_delete with a confirm dialog whose delete button acts on the owner's
 * position. Any other kind answers R.id.item1: a logged-out user gets a non-cancelable login
 * prompt, and anyone else gets a report dialog with seven reason checkboxes wired to
 * ReportCheckListener, OtherReasonClickListener and ReportSubmitListener. True marks the pick as
 * handled, and an unmatched item returns false.
 */
package app.home.adapter;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.callbacks.OtherReasonClickListener;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.model.DataModel;

import utils.AppUtils;

public final class MenuItemClickHandler implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    /**
     * The listener that opened the popup. Its adapter and position identify the post the menu is
     * about.
     */
    public final MoreMenuClickListener owner;
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.kind) {
            default: {


                if (item.getItemId() == R.id.item1) {

                    // A logged-out user only gets the login prompt, and the method returns before
                    // any report dialog is built.
                    if (!AppUtils.isLoggedIn(owner.adapter.context)) {
                        Dialog dialog = new Dialog(owner.adapter.context, R.style.DialogStyle1);
                        // FEATURE_NO_TITLE must be requested before setContentView
                        // or the window throws.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // Back presses and outside taps won't close this prompt, so the choice
                        // rests on the two buttons wired below with DialogClickListener codes 1
                        // and 2.
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_login_first);
                        LinearLayout dialogMain = dialog.findViewById(R.id.ll_dialog);
                        TextView txt_cancel = dialog.findViewById(R.id.tv_cancle);
                        TextView txt_ok = dialog.findViewById(R.id.tv_ok);
                        txt_ok.setTextColor(owner.adapter.context.getResources().getColor(R.color.white));
                        dialogMain.setBackgroundColor(owner.adapter.context.getResources().getColor(R.color.white));
                        txt_cancel.setOnClickListener(new DialogClickListener(owner.adapter,dialog,1));
                        txt_ok.setOnClickListener(new DialogClickListener(owner.adapter,dialog,2));
                        dialog.show();
                        return true;
                    }


                    // The post is read at pick time from owner.position, with the raw list element
                    // cast to DataModel.
                    DataModel movieItem = (DataModel) owner.adapter.items.get(owner.position);
                    Dialog dialog1 = new Dialog(owner.adapter.context);
                    dialog1.setContentView(R.layout.dialog_report);
                    owner.adapter.themeWrapper = new ContextThemeWrapper(owner.adapter.context, R.style.YOURSTYLE);
                    // Full width and wrapped height first; the width is then narrowed to
                    // 80% of the screen (1080 px gives 864).
                    dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setCancelable(false);
                    WindowManager.LayoutParams lp1 = dialog1.getWindow().getAttributes();
                    lp1.width = (int) (owner.adapter.context.getResources().getDisplayMetrics().widthPixels * 0.8d);
                    dialog1.getWindow().setAttributes(lp1);
                    LinearLayout dialogMain1 = (LinearLayout) dialog1.findViewById(R.id.cardTwo);
                    TextView txt_cancel1 = dialog1.findViewById(R.id.iv_cancle);
                    TextView txt_report = dialog1.findViewById(R.id.iv_report);
                    CheckBox cb_dont_like = dialog1.findViewById(R.id.cb_dont_like);
                    CheckBox cb_spam = dialog1.findViewById(R.id.cb_spam);
                    CheckBox cb_false = dialog1.findViewById(R.id.cb_false);
                    CheckBox cb_scam = dialog1.findViewById(R.id.cb_scam);
                    CheckBox cb_violation = dialog1.findViewById(R.id.cb_violation);
                    CheckBox cb_sale = dialog1.findViewById(R.id.cb_sale);
                    CheckBox cb_other = dialog1.findViewById(R.id.cb_other);
                    TextView edtOther = dialog1.findViewById(R.id.edtOther);
                    LinearLayout ll_language_error = dialog1.findViewById(R.id.ll_language_error);
                    txt_report.setTextColor(owner.adapter.context.getResources().getColor(R.color.white));


                    txt_cancel1.setOnClickListener(new DialogClickListener(owner.adapter,dialog1,3));

                    // Each reason box gets a ReportCheckListener with itself first and the other
                    // six after it, plus the card layout and ll_language_error. Only the trailing
                    // code differs per box: 3, 4, 5, 0, 1 and 2 in this order.
                    cb_dont_like.setOnClickListener(new ReportCheckListener(cb_dont_like,cb_spam,cb_false,cb_scam,cb_violation,cb_sale,cb_other,dialogMain1,ll_language_error,3));
                    cb_spam.setOnClickListener(new ReportCheckListener(cb_spam,cb_dont_like,cb_false,cb_scam,cb_violation,cb_sale,cb_other,dialogMain1,ll_language_error,4));
                    cb_false.setOnClickListener(new ReportCheckListener(cb_false,cb_spam,cb_dont_like,cb_scam,cb_violation,cb_sale,cb_other,dialogMain1,ll_language_error,5));
                    cb_scam.setOnClickListener(new ReportCheckListener(cb_scam,cb_spam,cb_false,cb_dont_like,cb_violation,cb_sale,cb_other,dialogMain1,ll_language_error,0));
                    cb_violation.setOnClickListener(new ReportCheckListener(cb_violation,cb_spam,cb_false,cb_scam,cb_dont_like,cb_sale,cb_other,dialogMain1,ll_language_error,1));
                    cb_sale.setOnClickListener(new ReportCheckListener(cb_sale,cb_spam,cb_false,cb_scam,cb_violation,cb_dont_like,cb_other,dialogMain1,ll_language_error,2));
                    // The "other" box uses OtherReasonClickListener instead, with the adapter, the
                    // same seven boxes and the card layout.
                    cb_other.setOnClickListener(new OtherReasonClickListener(owner.adapter,cb_other,cb_spam,cb_false,cb_scam,cb_violation,cb_sale,cb_dont_like,dialogMain1,4));
                    // The report button receives all seven boxes, the free-text field, the error
                    // row, the post and the dialog, so the submit listener sees every choice and
                    // the dialog it belongs to.
                    txt_report.setOnClickListener(new ReportSubmitListener(owner.adapter,cb_dont_like,cb_spam,cb_false,cb_scam,cb_violation,cb_sale,cb_other,edtOther,ll_language_error,movieItem,dialog1,0));
                    dialog1.show();
                    return true;

                }
                // Any item other than item1 is not consumed.
                return false;
            }
            case 0: {
                if (item.getItemId() == R.id.item_delete) {
                    final Dialog dialog3 = new Dialog(owner.adapter.context);
                    // Unlike the report dialog, the window layout here is set before
                    // setContentView. The width is then narrowed to 80% of the screen in the same
                    // way.
                    dialog3.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog3.setCancelable(false);
                    dialog3.setContentView(R.layout.dialog_delete);
                    WindowManager.LayoutParams lp3 = dialog3.getWindow().getAttributes();
                    lp3.width = (int) (owner.adapter.context.getResources().getDisplayMetrics().widthPixels * 0.8d);
                    dialog3.getWindow().setAttributes(lp3);
                    TextView cancel = (TextView) dialog3.findViewById(R.id.iv_cancle);
                    TextView delete = (TextView) dialog3.findViewById(R.id.iv_ok);
                    // Cancel gets DialogClickListener code 0. Delete gets MultiActionClickListener
                    // code 3 together with the post position and this dialog.
                    cancel.setOnClickListener(new DialogClickListener(owner.adapter,dialog3,0));
                    delete.setOnClickListener(new MultiActionClickListener(owner.adapter,owner.position,dialog3,3));

                    dialog3.show();
                    return true;
                }
                return false;
            }
        }
    }

    public MenuItemClickHandler(MoreMenuClickListener owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
