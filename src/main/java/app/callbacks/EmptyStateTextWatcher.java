/*
 * Reacts to edits of a text field according to an integer mode, so one watcher class serves
 * several screens. Modes 0 to 3 toggle a hint or input layout, shown while the text is empty and
 * gone otherwise. Any other mode resets the search screen to its first page and schedules a search
 * for the new text 500 ms later. Only afterTextChanged does any work, and it casts the target
 * again on every edit.
 */
package app.callbacks;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.DelayedSearchRunnable;

import app.home.adapter.PlayerReportClickListener;

import app.home.SearchFragment;

/**
 * Shared watcher whose behaviour is chosen by mode: 0 expects a ReportClickListener target, 1 and 2
 * app.home.adapter's, 3 a PlayerReportClickListener, and any other value a SearchFragment. A mismatched target throws
 * ClassCastException on the first edit.
 */
public final class EmptyStateTextWatcher implements TextWatcher {
   public final int mode;
   /**
    * Held as a plain Object and cast per mode on each edit, so the caller must pair it with the
    * matching mode.
    */
   public final Object target;

   public EmptyStateTextWatcher(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   /**
    * The before and during callbacks stay empty because only the final text decides visibility.
    */
   @Override
   public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence sequence, int start, int before, int count) {
   }

   @Override
   public void afterTextChanged(Editable editable) {
      int mode = this.mode;
      // Values follow the View constants: 0 is VISIBLE and 8 is GONE. Case 3 reuses this 0 as its
      // visible value.
      byte visibility = 0;
      Object target = this.target;
      switch(mode) {
      case 0:
         ReportClickListener listener = (ReportClickListener)target;
         LinearLayout layout = listener.otherReasonLayout;
         // Example: clearing the field to length 0 shows the layout, and typing one character sets
         // 8 and hides it.
         if(editable.length() == 0) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         layout.setVisibility(visibility);
         break;
      // Cases 1 and 2 run the same code on app.home.adapter's ReportClickListener.
      case 1:
         app.home.adapter.ReportClickListener form = (app.home.adapter.ReportClickListener)target;
         form.otherLayout.setVisibility(editable.length() == 0 ? View.VISIBLE : View.GONE);
         break;
      case 2:
         app.home.adapter.ReportClickListener otherForm = (app.home.adapter.ReportClickListener)target;
         otherForm.otherLayout.setVisibility(editable.length() == 0 ? View.VISIBLE : View.GONE);
         break;
      case 3:
         PlayerReportClickListener reportListener = (PlayerReportClickListener)target;
         View hint = reportListener.hintView;
         byte hintVisibility;
         // Empty text leaves hintVisibility at 0, so the hint appears, and any text hides it.
         if(editable.length() == 0) {
            hintVisibility = visibility;
         } else {
            hintVisibility = 8;
         }

         hint.setVisibility(hintVisibility);
         break;
      default:
         SearchFragment searchFragment = (SearchFragment)target;
         searchFragment.showIdleLayout();
         // binding is a static field reached through SearchFragment, not through the cast target.
         // These calls show the search list and its swipe container, hide the home list and its
         // container, and stop any refresh spinner.
         SearchFragment.binding.recHomeSearch.setVisibility(View.VISIBLE);
         SearchFragment.binding.recHomeOne.setVisibility(View.GONE);
         SearchFragment.binding.swipeContainerSearch.setVisibility(View.VISIBLE);
         SearchFragment.binding.swipeContainerSearch.setRefreshing(false);
         SearchFragment.binding.swipeContainer.setVisibility(View.GONE);
         // Paging restarts at page 1 and the end-of-paging flag is cleared, so the new query can
         // load further pages.
         searchFragment.page = 1;
         searchFragment.searchPagingEnded = false;
         // handle the new text after a short delay
         (new Handler()).postDelayed(new DelayedSearchRunnable(29, this, editable), 500L);
      }

   }
}
