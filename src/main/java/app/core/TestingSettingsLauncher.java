/*
 * Handles a confirmation dialog's result by opening the system testing settings screen. A true
 * result first tries one settings activity and then a nested-class fallback. If both launches
 * throw, each failure is logged and a no-tests dialog is built on the fragment's activity.
 */
package app.core;

import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import ccc71.bm.huawei.R;

import java.util.Objects;

public final class TestingSettingsLauncher implements Dialog.ResultListener {
    public final SettingsFragment fragment;

    @Override
    public final void onResult(boolean result) {
        Objects.requireNonNull(fragment);
        // A false result does nothing at all.
        if (result) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setComponent(new ComponentName("com.android.settings",
                        "com.android.settings.TestingSettings"));
                // Both attempts set the new-task flag and catch any exception, so a failed launch
                // is logged rather than thrown.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.startActivity(intent);
            } catch (Exception e) {
                Log.e("3c.app.bm", "Cannot start testing activity:" + e);
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setComponent(new ComponentName("com.android.settings",
                            "com.android.settings.Settings$TestingSettingsActivity"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    fragment.startActivity(intent);
                } catch (Exception e2) {
                    Log.e("3c.app.bm", "Cannot start testing activity:" + e2);
                    // A detached fragment gives a null activity, and then nothing more is done.
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        new Dialog(activity, R.string.text_no_tests, null, false, false);
                    }
                }
            }
        }
    }

    public TestingSettingsLauncher(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
