/*
 * Makes no assertions, so only an exception fails it. The output is the service's class name, then
 * the visible view tree, walked from the window's decor view.
 */
package ccc71.at;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ccc71.at.activities.device.at_device_watch;
import ccc71.at.services.at_battery_service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would: the launcher screen, then the battery service it asks for,
 * then one battery broadcast; prints what the screen shows. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        at_device_watch watch = Robolectric.buildActivity(at_device_watch.class).setup().get();
        Intent started = shadowOf(watch.getApplication()).getNextStartedService();
        // Flags 0 and start id 1, as for a first plain start of the service.
        Robolectric.buildService(at_battery_service.class, started).create().startCommand(0, 1);
        watch.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_VOLTAGE, 4100));
        // Draining the main looper delivers the broadcast to the registered receivers before the
        // screen is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started service: " + started.getComponent().getClassName());
        print(watch.getWindow().getDecorView(), "");
    }

    /**
     * Prints depth first, indenting two spaces per level and adding a TextView's text. A view that
     * is not VISIBLE is skipped together with its whole subtree.
     */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        System.out.println(indent + view.getClass().getSimpleName()
                + (view instanceof TextView ? ": " + ((TextView) view).getText() : ""));
        // The instanceof test sits in the loop condition, so a view that is not a group runs the
        // loop zero times.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
