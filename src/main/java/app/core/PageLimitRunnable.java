/*
 * Runnable that sets the activity's pager to keep 3 off-screen pages, skipped when the activity is
 * finishing; any exception is logged and swallowed.
 */
package app.core;

import android.util.Log;

public final class PageLimitRunnable implements Runnable {
    public final PagerActivity activity;

    public PageLimitRunnable(PagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A finishing activity is left alone so its pager is not changed during teardown.
        if (!activity.isFinishing()) {
            try {
                activity.pager.setOffscreenPageLimit(3);
            } catch (Exception e) {
                Log.e("3c.ui", "Failed to set off screen limit", e);
            }
        }
    }
}
