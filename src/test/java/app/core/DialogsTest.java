/*
 * Drives the app's dialogs and small activities under Robolectric. It clicks buttons or cancels,
 * then checks started intents, finishing state, result codes and view visibility. idle runs
 * everything queued on the main looper, so it follows any click or dismiss whose effect is posted
 * rather than immediate.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import ccc71.bm.huawei.R;
import lib3c.ui.install_helper.lib3c_install_helper;
import lib3c.ui.settings.activities.lib3c_versioning;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void confirmDialog() {
        Activity a = activity();
        ViewHost host = new ViewHost(a);
        host.show();
        ConfirmDialog d = new ConfirmDialog(a, R.string.text_close, new StoreRedirectListener(a, a, new LogcatButtonBinder(host)), true, false);
        ((CheckBox) shadowOf(d.alertDialog).getView()).setChecked(true);
        // The dialog's custom view is a check box. With the fifth argument false, checking it
        // disables the negative button.
        assertFalse(d.alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).isEnabled());
        // OK runs StoreRedirectListener, which must open a VIEW intent for this app's store page
        // and show the host's logcat button with the host as its click handler.
        d.alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("market://details?id=ccc71.bm.huawei", i.getDataString());
        View button = host.findViewById(R.id.button_logcat);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertSame(host, shadowOf(button).getOnClickListener());

        ConfirmDialog ignoring = new ConfirmDialog(a, R.string.text_close, null, true, true);
        ((CheckBox) shadowOf(ignoring.alertDialog).getView()).setChecked(true);
        // With the fifth argument true, checking the box leaves the negative button enabled.
        assertTrue(ignoring.alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).isEnabled());
    }

    @Test
    public void dialogManager() {
        DialogManager m = new DialogManager(activity());
        List<Boolean> closed = new ArrayList<>();
        m.listener = closed::add;
        m.show(DialogType.WARNING, R.string.text_close);
        m.show(DialogType.INFO, R.string.text_close);
        m.show(DialogType.WARNING, R.string.text_close);
        // The repeated WARNING leaves the list at two entries, not three.
        assertEquals(Arrays.asList(1, 0), DialogManager.shownDialogs);
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        idle();
        assertEquals(Arrays.asList(1), DialogManager.shownDialogs);
        // Dismissing the latest dialog drops its entry and reports false to the listener exactly
        // once.
        assertEquals(Arrays.asList(false), closed);
    }

    @Test
    public void viewHost() {
        ViewHost host = new ViewHost(activity());
        host.show();
        new LogcatButtonBinder(host).updateLogcatButton(true);
        // The last call wins: true followed by false leaves the button GONE.
        new LogcatButtonBinder(host).updateLogcatButton(false);
        assertEquals(View.GONE, host.findViewById(R.id.button_logcat).getVisibility());
        // Dismissing through the host's dismisser must close the host.
        new DialogDismisser(host).onDismiss(false);
        assertFalse(host.isShowing());
    }

    @Test
    public void installHelper() {
        // Pass 0 presses OK and pass 1 cancels; both must finish the activity with RESULT_OK.
        for (int i = 0; i < 2; i++) {
            lib3c_install_helper h = Robolectric.buildActivity(lib3c_install_helper.class).setup().get();
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            if (i == 0) d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            else d.cancel();
            idle();
            assertTrue(h.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(h).getResultCode());
        }
    }

    @Test
    public void versioning() {
        lib3c_versioning v = Robolectric.buildActivity(lib3c_versioning.class).setup().get();
        v.findViewById(R.id.button_close).performClick();
        assertTrue(v.isFinishing());
    }

    @Test
    public void pagerLimit() {
        PagerActivity p = Robolectric.buildActivity(PagerActivity.class).setup().get();
        idle();
        assertEquals(3, p.pager.getOffscreenPageLimit());
        var c = Robolectric.buildActivity(PagerActivity.class).create();
        // Finishing right after create, before start, must leave the pager's offscreen limit at 1
        // instead of the 3 that a normal setup gives.
        c.get().finish();
        c.start().resume().visible();
        idle();
        assertEquals(1, c.get().pager.getOffscreenPageLimit());
    }
}
