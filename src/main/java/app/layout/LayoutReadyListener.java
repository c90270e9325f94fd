package app.layout;

import android.view.ViewTreeObserver;

import app.home.BackgroundTask;
import app.home.CategoryFragment;
import app.pager.PagerClickListener;
import app.slider.SliderAdapter;

import net.seifhadjhassen.recyclerviewpager.RecyclerViewPager;

/**
 * Once the home slider is laid out (its width known): gives it its slides, the slide tap handler,
 * and starts the auto-scroll (kind 4).
 */
public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object owner;
    public final int kind;

    public LayoutReadyListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        RecyclerViewPager pager = CategoryFragment.binding.mVideoSlider;
        // Removed first so the setup runs only once; each later layout pass would otherwise set a
        // new adapter and queue another auto-scroll.
        pager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        pager.setAdapter(pager.sliderAdapter = new SliderAdapter(pager.appContext, pager.pagerModels));
        pager.setOnItemClickListener(new PagerClickListener(owner, 7));
        pager.autoScroll = true;
        // The first auto-scroll step runs 3100 ms after this layout, posted on the pager's timer
        // view.
        pager.timerView.postDelayed(new BackgroundTask(pager, 3), 3100L);
    }
}
