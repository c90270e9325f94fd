/*
 * Handles several taps on the movie details screen and picks the action by an integer fixed at
 * construction. The actions are leaving the screen, opening the uploader's profile, showing an
 * options popup, and toggling the movie in the saved list. Each action reads from or writes to the
 * owning activity: its movie, its flags, its database and its view binding.
 */
package app.callbacks;

import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.MovieDetailsActivity;
import com.eldetor.reelsshows.activity.OtherUserProfileActivity;
import com.eldetor.reelsshows.daily_motion.MainActivity1;
import com.eldetor.reelsshows.model.DataModel;
import com.eldetor.reelsshows.model.MyListModel;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import utils.ClickUtils;

public final class MovieDetailsClickListener implements View.OnClickListener {
   /**
    * 0 closes, 1 goes back, 2 opens the profile, 3 shows the popup, and any other value toggles
    * the saved list.
    */
   public final int action;
   public final MovieDetailsActivity activity;

   public MovieDetailsClickListener(MovieDetailsActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   public void onClick(View view) {
      MovieDetailsActivity activity = this.activity;
      switch(this.action) {
      case 0:
         activity.finish();
         return;
      case 1:
         // When the screen was opened from the reels feed, back returns to that feed's activity
         // instead of finishing. CLEAR_TOP with SINGLE_TOP reuses an existing instance, and the
         // current movie is passed along with position 0.
         if(activity.fromReel) {
            ClickUtils.handleClick(view);
            activity.startActivity(new Intent(activity, MainActivity1.class)
               .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
               .putExtra("position", 0)
               .putExtra("moviemodel", activity.movie));
            return;
         }

         activity.finish();
         // Called right after finish so the slide animation replaces the default exit transition.
         activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
         return;
      case 2:
         ClickUtils.handleClick(view);
         Intent intent = new Intent(activity, OtherUserProfileActivity.class);
         // The profile opened belongs to the movie's uploader, keyed by its user id.
         intent.putExtra("user_id", activity.movie.getUser_id());
         activity.startActivity(intent);
         return;
      case 3:
         ClickUtils.handleClick(view);
         // The themed wrapper is stored on the activity, and the popup is built from it so the
         // menu takes that style.
         activity.contextWrapper = new ContextThemeWrapper(activity, R.style.YOURSTYLE);
         PopupMenu menu = new PopupMenu(activity.contextWrapper, view);
         menu.getMenuInflater().inflate(R.menu.option_menu_home, menu.getMenu());
         // Item clicks go to MenuItemClickHandler, built with this listener and id 0.
         menu.setOnMenuItemClickListener(new MenuItemClickHandler(this, 0));
         menu.show();
         return;
      default:
         ClickUtils.handleClick(view);
         // The saved state is looked up by post id on every tap, so the button toggles: a count
         // above 0 removes the entry and a count of 0 adds one.
         int savedCount = activity.db.myListVideoDao().countByPostId(activity.movie.getPost_id());
         if(savedCount > 0) {
            activity.db.myListVideoDao().deleteByPostId(activity.movie.getPost_id());
            activity.binding.saveIcon.setImageResource(R.drawable.ic_un_sav);
            return;
         }

         DataModel model = activity.movie;
         // Copies the movie's fields into a new list entry, and last_modified takes the current
         // time in milliseconds.
         MyListModel listModel = new MyListModel();
         listModel.setTitle(model.getTitle());
         listModel.setThumbnail(model.getThumbnail());
         listModel.setTrailer(model.getTrailer_link());
         listModel.setLink(model.getLink());
         listModel.setPostId(model.getPost_id());
         listModel.setLikes(model.getLikes());
         listModel.setViewCount(model.getViews());
         listModel.setImdb_rating(model.getImdb_rating());
         listModel.setGoogle_rating(model.getGoogle_rating());
         listModel.setLanguage(model.getLanguage());
         listModel.setCategory(model.getCategory());
         listModel.setGenre(model.getGenre());
         listModel.setCaption(model.getCaption());
         listModel.setUserProfile(model.getUser_profile());
         listModel.setName(model.getUser_name());
         listModel.setUserId(model.getUser_id());
         listModel.setLast_modified(System.currentTimeMillis());
         listModel.setIsMovie(model.getIsmovie());
         listModel.setRestricted(model.isRestricted());
         listModel.setEpisodeModelArrayList(model.getEpisodeModelArrayList());
         activity.db.myListVideoDao().insert(listModel);
         Toast.makeText(activity, R.string.added_to_your_list, Toast.LENGTH_SHORT).show();
         // Screens listening for update_my_list_item can refresh on this local broadcast. It is
         // sent only when an entry is added, not when one is removed.
         LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("update_my_list_item"));
         activity.binding.saveIcon.setImageResource(R.drawable.ic_list_save);
      }

   }
}
