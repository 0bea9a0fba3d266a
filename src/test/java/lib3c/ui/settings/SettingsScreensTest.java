/*
 * Robolectric tests of lib3c_ui_settings, opened for app widget id 7. Entries are TextViews in
 * a.list, found by the text of their title. choose clicks an entry and then either picks a dialog
 * list item, for an index of zero or more, or presses a dialog button, for a negative button
 * constant. Results are read back through PrefsProvider, Prefs, the static overlays, shortcut
 * storage and the activities started.
 */
package lib3c.ui.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.*;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import app.core.*;
import ccc71.bm.huawei.R;
import lib3c.overlay.widget.prefs.overlay_widget_prefs;
import lib3c.service.screen.lib3c_screen_receiver;
import lib3c.ui.shortcuts.lib3c_shortcut_create;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    lib3c_ui_settings a;

    @Before
    public void start() {
        a = Robolectric.buildActivity(lib3c_ui_settings.class, new Intent().putExtra("appWidgetId", 7)).setup().get();
    }

    TextView entry(int title) {
        // No loop bound: if no child matches, getChildAt runs past the end and the test fails with
        // an exception.
        for (int i = 0; ; i++) {
            var v = (TextView) a.list.getChildAt(i);
            if (v.getText().toString().contains(a.getString(title))) return v;
        }
    }

    void choose(TextView v, int item) {
        v.performClick();
        var d = ShadowAlertDialog.getLatestAlertDialog();
        // AlertDialog button constants are negative, so the sign of item tells a list index from a
        // button.
        if (item >= 0) shadowOf(d).clickOnItem(item);
        else d.getButton(item).performClick();
        // Drains the main looper so work posted by the dialog's handlers has run before the
        // checks.
        ShadowLooper.idleMainLooper();
    }

    int span(TextView v) {
        // Takes the first foreground colour span in the entry's text, where the chosen colour is
        // shown.
        return ((Spanned) v.getText()).getSpans(0, v.length(), ForegroundColorSpan.class)[0].getForegroundColor();
    }

    @Test
    public void overlayEnable() {
        ShadowSettings.setCanDrawOverlays(true);
        var e = entry(R.string.prefs_title_overlay_widget);
        int key = R.string.PREFSKEY_OVERLAY_WIDGET_ENABLE;
        // The first click must store true and attach the overlay; the second must store false and
        // clear the static overlay.
        e.performClick();
        assertTrue(PrefsProvider.getBoolean(key, false));
        assertNotNull(overlay_widget_prefs.overlay.getParent());
        e.performClick();
        assertFalse(PrefsProvider.getBoolean(key, true));
        assertNull(overlay_widget_prefs.overlay);
    }

    @Test
    public void overlayPosition() {
        var e = entry(R.string.prefs_title_overlay_position);
        var key = a.getString(R.string.PREFSKEY_OVERLAY_WIDGET_BOTTOM_CENTER);
        // Choice 2 must leave the key absent. Choice 0 stores "0", and the entry's last line then
        // reads "Top".
        choose(e, 2);
        assertFalse(PrefsProvider.prefs.contains(key));
        choose(e, 0);
        assertEquals("0", PrefsProvider.prefs.getString(key, null));
        assertTrue(e.getText().toString().endsWith("\nTop"));
    }

    @Test
    public void widgetColours() {
        TextView e = entry(R.string.prefs_title_widget_color), g = entry(R.string.prefs_title_gauge_color);
        choose(e, 1);
        // Item 1 stores red for widget 7, and the entry, its span and the view just before it all
        // show red.
        assertEquals(Color.RED, Prefs.getColor(a, 7));
        assertEquals(Color.RED, span(e));
        assertEquals(Color.RED, ((TextView) a.list.getChildAt(a.list.indexOfChild(e) - 1)).getCurrentTextColor());
        choose(g, 3);
        assertEquals(Color.BLUE, Prefs.getGaugeColor(a, 7, 0));
        assertEquals(Color.BLUE, span(g));
    }

    @Test
    public void widgetClickShortcut() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        entry(R.string.prefs_title_widget_label_click).performClick();
        // The label-click entry starts the shortcut creator with request code 4 and the widget id
        // in the extra.
        var r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(4, r.requestCode);
        assertEquals(new ComponentName(a, lib3c_shortcut_create.class), r.intent.getComponent());
        assertEquals(7, r.intent.getIntExtra("ccc71.shortcut.ID", 0));
        // The creator is run twice with the same intent, and each run must finish at once with
        // RESULT_OK.
        for (int i = 0; i < 2; i++) {
            var c = Robolectric.buildActivity(lib3c_shortcut_create.class, r.intent).setup().get();
            assertTrue(c.isFinishing() && shadowOf(c).getResultCode() == Activity.RESULT_OK);
        }
        // One second of wall-clock time, then draining the looper, lets timer-driven work run.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        new DataSaveTask(a).execute(); // a load that overlaps the running timer's
        ShadowLooper.idleMainLooper();
        for (ShortcutItem item : new ShortcutRepository(a).getShortcuts())
            assertTrue(item.isEnabled() && item.name.equals(a.getString(R.string.prefs_title_widget_label_click)));
        // Every stored shortcut must be enabled and named after the label-click entry. Exactly two
        // are cached, one screen listener is registered and the battery overlay is attached.
        assertEquals(2, ShortcutRepository.cache.size());
        assertEquals(1, lib3c_screen_receiver.listeners.size());
        assertNotNull(BatteryBar.overlay.getParent());
        // Unregisters the timer so its static state does not carry into later tests.
        OverlayLineTimer.unregister(true);
    }

    @Test
    public void help() {
        entry(R.string.prefs_title_help).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof HelpDialog);
    }

    @Test
    public void testingScreen() throws Exception {
        // With activity checking on, starting an intent that no activity resolves fails, which is
        // the path that shows the no-tests message.
        shadowOf(a.getApplication()).checkActivities(true);
        var e = entry(R.string.prefs_title_testing);
        // The negative button must start nothing.
        choose(e, AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(a).getNextStartedActivity());
        choose(e, AlertDialog.BUTTON_POSITIVE);
        assertEquals(a.getString(R.string.text_no_tests), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        var pm = shadowOf(a.getPackageManager());
        for (String name : new String[] {"Settings$TestingSettingsActivity", "TestingSettings"}) {
            var c = new ComponentName("com.android.settings", "com.android.settings." + name);
            // Each pass registers one more settings component that handles VIEW, and a positive
            // press must then open the one just added.
            pm.addActivityIfNotPresent(c);
            pm.addIntentFilterForActivity(c, new IntentFilter(Intent.ACTION_VIEW));
            choose(e, AlertDialog.BUTTON_POSITIVE);
            assertEquals(c, shadowOf(a).getNextStartedActivity().getComponent());
        }
    }
}
