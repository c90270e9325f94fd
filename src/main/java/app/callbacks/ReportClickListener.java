/*
 * Submits a report on the movie shown in the details activity when clicked. It takes the text of
 * the first checked box among six fixed reasons, or the typed reason when only the other box is
 * checked. With no reason it shows a toast. Otherwise it sends the post id and the reason through
 * the API with a guest or user token.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.MultiCallback;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.MovieDetailsActivity;

import db.ApiClient;

import utils.AppUtils;

public final class ReportClickListener implements View.OnClickListener {
   public final MovieDetailsActivity activity;
   public final CheckBox otherReasonBox;
   public final TextView otherReasonText;
   public final LinearLayout otherReasonLayout;
   public final Dialog reportDialog;
   /**
    * Created on the first submit with a blank other reason. While it is attached, typing hides the
    * input layout and clearing the text shows it again.
    */
   public EmptyStateTextWatcher otherReasonWatcher;
   public final CheckBox reasonBox1, reasonBox2, reasonBox3, reasonBox4, reasonBox5, reasonBox6;

   public ReportClickListener(MovieDetailsActivity activity, CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4, CheckBox box5, CheckBox box6, CheckBox otherBox, TextView otherText, LinearLayout otherLayout, Dialog dialog) {
      this.activity = activity;
      this.reasonBox1 = box1;
      this.reasonBox2 = box2;
      this.reasonBox3 = box3;
      this.reasonBox4 = box4;
      this.reasonBox5 = box5;
      this.reasonBox6 = box6;
      this.otherReasonBox = otherBox;
      this.otherReasonText = otherText;
      this.otherReasonLayout = otherLayout;
      this.reportDialog = dialog;
   }

   public void onClick(View view) {
      String reason = null;
      // the first checked box supplies the reason
      CheckBox checkedBox = this.reasonBox1;
      // Each negated test assigns the next box before checking it, and the chain stops at the
      // first checked box, leaving checkedBox on it. Example: with boxes 1 and 2 unchecked and box
      // 3 checked, the else branch uses box 3's text.
      if(!checkedBox.isChecked() && !(checkedBox = this.reasonBox2).isChecked() && !(checkedBox = this.reasonBox3).isChecked() && !(checkedBox = this.reasonBox4).isChecked() && !(checkedBox = this.reasonBox5).isChecked() && !(checkedBox = this.reasonBox6).isChecked()) {
         if(this.otherReasonBox.isChecked()) {
            // The text is trimmed, so whitespace-only input counts as blank.
            reason = this.otherReasonText.getText().toString().trim();
            // A checked "other" box with blank text shows the input layout and stops without
            // sending. The watcher is added on the first such click only.
            if(reason.isEmpty()) {
               this.otherReasonLayout.setVisibility(View.VISIBLE);
               if(this.otherReasonWatcher == null)
               this.otherReasonText.addTextChangedListener(this.otherReasonWatcher = new EmptyStateTextWatcher(this, 0));
               return;
            }

            this.otherReasonLayout.setVisibility(View.GONE);
         }
      } else {
         reason = checkedBox.getText().toString().trim();
      }

      // reason stays null only when no box is checked, the other box included.
      if(reason == null) {
         Toast.makeText(this.activity, R.string.select_one_reason_report, Toast.LENGTH_SHORT).show();
      } else {
         // Logged-out users send the guest token and logged-in users send their user token. The
         // reply goes to MultiCallback, built with this listener and id 2.
         ApiClient.getInstance().getService().reportPost(!AppUtils.isLoggedIn(this.activity) ? AppUtils.getGuestToken(this.activity) : AppUtils.getUserToken(this.activity), this.activity.movie.getPost_id(), reason).enqueue(new MultiCallback(this, 2));
      }

   }
}
