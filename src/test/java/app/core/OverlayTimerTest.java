/*
 * Checks the overlay line timer: when it may run, how the shortcut loader starts it, how it draws
 * the battery bar and reschedules, how screen-off stops it and how registering again replaces it.
 * The timer, the screen listener list and the shortcut cache are static, so tearDown resets them
 * after each test to keep the tests independent.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import ccc71.at.receivers.phone.at_battery_receiver;
import lib3c.service.screen.lib3c_screen_receiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OverlayTimerTest {
    Context app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        OverlayLineTimer.unregister(true);
        lib3c_screen_receiver.listeners.clear();
        lib3c_screen_receiver.instance = null;
        ShortcutRepository.cache.clear();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    int barWidth() {
        // Width of the bar's overlay window, which the tests expect to grow in step with the
        // battery level.
        return ((WindowManager.LayoutParams) BatteryBar.overlay.getLayoutParams()).width;
    }

    int shown() {
        // Counts the views the shadow window manager currently holds.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews().size();
    }

    @Test
    public void overlayNeedsAnEnabledShortcut() {
        ShortcutRepository repo = new ShortcutRepository(app);
        assertFalse(OverlayLineTimer.hasEnabledShortcut(app));
        repo.add(new ShortcutItem("a", false));
        // A disabled item alone does not count; one enabled item makes the check true.
        assertFalse(OverlayLineTimer.hasEnabledShortcut(app));
        repo.add(new ShortcutItem("b", true));
        assertTrue(OverlayLineTimer.hasEnabledShortcut(app));
    }

    @Test
    public void loaderFillsCacheStartsTimer() throws Exception {
        ShortcutRepository repo = new ShortcutRepository(app);
        repo.add(new ShortcutItem("a", true));
        repo.add(new ShortcutItem("b", false));
        new ItemLoaderTask(app).execute();
        // The loader finishes off the main thread, so this polls up to 500 × 10 ms, idling the
        // looper each round so that posted results run.
        for (int i = 0; i < 500 && OverlayLineTimer.instance == null; i++) {
            Thread.sleep(10);
            idle();
        }
        // The cache holds both items, enabled or not, and the started timer is listening for
        // screen events.
        assertEquals(2, ShortcutRepository.cache.size());
        assertTrue(lib3c_screen_receiver.listeners.contains(OverlayLineTimer.instance));
    }

    @Test
    public void timerDrawsWithPermissionAndReschedules() {
        new DataSaveTask(app).startTask();
        idle();
        OverlayLineTimer timer = OverlayLineTimer.instance;
        assertNull(BatteryBar.overlay);
        // Without overlay permission no bar is drawn, yet the timer has still queued its next run
        // on its handler.
        assertTrue(timer.handler.hasCallbacks(timer));
        OverlayLineTimer.unregister(true);
        ShadowSettings.setCanDrawOverlays(true);
        at_battery_receiver.level = 50;
        new DataSaveTask(app).startTask();
        idle();
        // At level 50 the bar has some width; after one interval at level 100 it must be exactly
        // twice as wide.
        int half = barWidth();
        at_battery_receiver.level = 100;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DataSaveTask.INTERVAL_MS));
        assertEquals(2 * half, barWidth());
        // Redrawing reuses the single bar window rather than adding another.
        assertEquals(1, shown());
    }

    @Test
    public void screenOffRemovesBar() {
        ShadowSettings.setCanDrawOverlays(true);
        new DataSaveTask(app).startTask();
        idle();
        OverlayLineTimer timer = OverlayLineTimer.instance;
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        // Screen off removes the bar and drops the handler, but the timer stays registered so a
        // later screen event can reach it.
        assertEquals(0, shown());
        assertNull(timer.handler);
        assertTrue(lib3c_screen_receiver.listeners.contains(timer));
        new DataSaveTask(app).startTask();
        timer = OverlayLineTimer.instance;
        OverlayLineTimer.unregister(true);
        // unregister(true) also removes the timer from the screen listeners.
        assertFalse(lib3c_screen_receiver.listeners.contains(timer));
    }

    @Test
    public void registerReplacesRunningTimer() {
        new DataSaveTask(app).startTask();
        OverlayLineTimer old = OverlayLineTimer.instance;
        old.register(app);
        // Registering again creates a new instance, stops the old one's handler and keeps a single
        // screen listener.
        assertNotSame(old, OverlayLineTimer.instance);
        assertNull(old.handler);
        assertEquals(1, lib3c_screen_receiver.listeners.size());
    }
}
