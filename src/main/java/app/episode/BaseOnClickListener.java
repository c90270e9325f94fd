package app.episode;

import android.view.View;

import utils.ClickUtils;

/**
 * Click listener of the post details page's buttons: guards against a double tap, then runs
 * onApplyClick.
 */
public abstract class BaseOnClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // handleClick always runs before onApplyClick; subclasses override onApplyClick, not
        // onClick.
        ClickUtils.handleClick(v);
        onApplyClick(v);
    }

    public abstract void onApplyClick(View v);
}
