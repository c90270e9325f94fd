/*
 * Handles taps on the category screen's header controls, with the action number given at
 * construction picking the behaviour. Each branch first calls ClickUtils.preventDoubleClick on the
 * tapped view. Action 0 opens the search screen, action 1 does nothing more, and action 2 or any
 * higher value opens the category-wise list. Intents are built from the static
 * CategoryFragment.activity, so that field must be set before a click arrives.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import utils.ClickUtils;

import com.eldetor.reelsshows.activity.CategoryWiseMovieActivity;
import com.eldetor.reelsshows.activity.SearchScreenActivity;

public final class HomeClickListener implements View.OnClickListener {
    public final CategoryFragment fragment;
    public final int action;

    public HomeClickListener(CategoryFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String isMovie=null;
        switch (this.action) {
            case 0:
                ClickUtils.preventDoubleClick(view);
                fragment.startActivity(new Intent(CategoryFragment.activity, SearchScreenActivity.class));
                break;

            case 1:
                ClickUtils.preventDoubleClick(view);
                break;

            case 2:
                ClickUtils.preventDoubleClick(view);

                // Same extras as the default branch except cat, which is empty here instead of
                // cat_exclusive.
                Intent intent = new Intent(CategoryFragment.activity, CategoryWiseMovieActivity.class);
                intent.putExtra("cat", "");
                intent.putExtra("genre", "");
                intent.putExtra("isFromCategory", false);
                intent.putExtra("isMovie",isMovie);
                intent.putExtra("FROM", "FROM_HOME");
                CategoryFragment.activity.startActivity(intent);
                break;

            default:
                ClickUtils.preventDoubleClick(view);

                Intent exclusiveIntent = new Intent(CategoryFragment.activity, CategoryWiseMovieActivity.class);
                exclusiveIntent.putExtra("cat", "cat_exclusive");
                exclusiveIntent.putExtra("genre", "");
                exclusiveIntent.putExtra("isFromCategory", false);
                exclusiveIntent.putExtra("isMovie",isMovie);
                exclusiveIntent.putExtra("FROM", "FROM_HOME");
                CategoryFragment.activity.startActivity(exclusiveIntent);
                break;
        }
    }
}
