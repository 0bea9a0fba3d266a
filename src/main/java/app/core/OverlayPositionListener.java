/*
 * Position choice handler for the overlay widget settings screen. When the chosen index differs
 * from the stored bottom-center value, it writes the index to preferences and commits, resets the
 * preference summary to the label for the value read back, and asks the overlay prefs to refresh
 * the widget. Choosing the current value does nothing.
 */
package app.core;

import android.content.SharedPreferences;

import androidx.preference.Preference;

import ccc71.bm.huawei.R;

import lib3c.overlay.widget.prefs.overlay_widget_prefs;
import lib3c.ui.settings.lib3c_ui_settings;

public final class OverlayPositionListener implements ChoiceDialog.OnChoiceListener {
    public final overlay_widget_prefs overlayPrefs;
    public final lib3c_ui_settings settings;
    public final Preference preference;

    @Override
    public final void onPositionSelected(int index) {
        // The settings screen is used as the Context for both preferences and string resources.
        // only store and refresh when the position actually changed
        if (OverlayWidgetSettings.getBottomCenter(settings) != index) {
            // commit writes synchronously and returns only after the store completes.
            SharedPreferences.Editor editor = PrefsProvider.getEditor();
            String key = settings.getString(R.string.PREFSKEY_OVERLAY_WIDGET_BOTTOM_CENTER);
            // The index is kept as a string, e.g. index 2 is stored as "2".
            editor.putString(key, String.valueOf(index));
            editor.commit();
            // The summary uses the value read back from settings rather than index, so it shows
            // what later reads will return.
            preference.setSummary(UiHelper.getPositionLabel(settings, OverlayWidgetSettings.getBottomCenter(settings)));
            overlayPrefs.refreshWidget(settings);
        }
    }

    public OverlayPositionListener(overlay_widget_prefs overlayPrefs, lib3c_ui_settings settings, Preference preference) {
        this.overlayPrefs = overlayPrefs;
        this.settings = settings;
        this.preference = preference;
    }
}
