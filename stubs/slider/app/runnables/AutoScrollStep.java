/*
 * Stand-in for the slider library's auto-scroll step (see RecyclerViewPager): scrolls the pager
 * by one fortieth of a slide and reposts itself until the slide is done, then wraps to the first.
 */
package app.runnables;

import net.seifhadjhassen.recyclerviewpager.RecyclerViewPager;

public class AutoScrollStep implements Runnable {
    final RecyclerViewPager pager;
    final int[] progress;
    final int step;

    public AutoScrollStep(RecyclerViewPager pager, int[] progress, int step, int kind) {
        this.pager = pager;
        this.progress = progress;
        this.step = step;
    }

    @Override
    public void run() {
        if (progress[0]++ < 40) {
            pager.scrollBy(step, 0);
            pager.stepView.postDelayed(this, 10L);
        } else if (!pager.canScrollHorizontally(1)) {
            pager.scrollToPosition(0);
        }
    }
}
