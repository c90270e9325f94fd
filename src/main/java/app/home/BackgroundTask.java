package app.home;

import app.runnables.AutoScrollStep;

import java.io.File;

import net.seifhadjhassen.recyclerviewpager.RecyclerViewPager;

/**
 * Runs one of three jobs chosen by action: a text search, clearing a folder's files, or one slider
 * auto-scroll step.
 */
public final class BackgroundTask implements Runnable {
    public final int action;
    public final Object target;

    public BackgroundTask(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    public void run() {
        switch (this.action) {
            case 0:
            case 1:
                SearchFragment.searchWithText(((SearchResetClickListener) this.target).fragment);
                return;

            case 2: // File Deletion Task
                // Only direct children are deleted; a non-empty subfolder stays, and a missing
                // folder (listFiles null) is left alone.
                if (((File) this.target).listFiles() == null) return;
                for (File file : ((File) this.target).listFiles()) {
                    if (file.exists()) {
                        file.delete();
                    }
                }
                return;

            default: // Recycler ViewPager Auto Scroll Task
                RecyclerViewPager pager = (RecyclerViewPager) this.target;
                if (pager.autoScroll) {
                    // The slide is split into 40 steps, e.g. a slide width of 1080 gives 27 per step.
                    int step = pager.slideWidth / 40;
                    int[] progress = {0};
                    AutoScrollStep task = new AutoScrollStep(pager, progress, step, 7);
                    pager.stepView.post(task);
                    // Reposts itself every 3100 ms while autoScroll is true; once it is false the cycle
                    // stops.
                    pager.timerView.postDelayed(this, 3100L);
                    return;
                }
                return;
        }
    }
}
