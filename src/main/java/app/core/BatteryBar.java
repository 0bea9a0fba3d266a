/*
 * Keeps one overlay view, a thin green line pinned to the top-left of the screen, in a static
 * field. show adds the view on its first call and only resizes it on later calls. remove takes it
 * out and clears the field, so the next show adds a fresh view.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * The overlay line along the top of the screen, as wide as the battery level's share of it.
 */
public class BatteryBar {
    @SuppressLint("StaticFieldLeak")
    public static View overlay;

    public static void show(Context context, int level) {
        Context app = context.getApplicationContext();
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // The width scales the screen width by the level percentage. For example, 1080 px at level
        // 50 gives 540 px. Multiplying before dividing keeps small levels from rounding to zero:
        // level 1 gives 10 px rather than 0.
        int width = app.getResources().getDisplayMetrics().widthPixels * level / 100;
        // The static field decides between adding and updating, so the same view is never added to
        // the window manager twice.
        if (overlay == null) {
            // The height is 3 dp converted to pixels. The flags stop the line from taking focus or
            // touches, so it does not block the app underneath.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(width,
                    (int) (3 * app.getResources().getDisplayMetrics().density),
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.LEFT;
            overlay = new View(app);
            overlay.setBackgroundColor(Color.GREEN);
            wm.addView(overlay, params);
        } else {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlay.getLayoutParams();
            params.width = width;
            wm.updateViewLayout(overlay, params);
        }
    }

    /**
     * Removes the line; it may have gone already when this runs posted.
     */
    public static void remove(Context context) {
        if (overlay != null) {
            ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).removeView(overlay);
            // Clearing the field lets a later show add a new view, and makes a repeated remove do
            // nothing.
            overlay = null;
        }
    }
}
