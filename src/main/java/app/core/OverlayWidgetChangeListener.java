/*
 * Saves the overlay widget's enable switch to shared preferences, then updates the overlay from
 * the settings screen.
 */
package app.core;

import android.content.SharedPreferences;

import androidx.preference.Preference;

import ccc71.bm.huawei.R;

import java.util.Objects;

import lib3c.overlay.widget.prefs.overlay_widget_prefs;
import lib3c.ui.settings.lib3c_ui_settings;

public final class OverlayWidgetChangeListener implements Preference.OnPreferenceChangeListener {
   public OverlayWidgetChangeListener(overlay_widget_prefs owner, lib3c_ui_settings context) {
      this.owner = owner;
      this.context = context;
   }

   @Override
   public final boolean onPreferenceChange(Preference preference, Object newValue) {
      Objects.requireNonNull(owner);
      // newValue must be a non-null Boolean: any other value throws on the cast, and null throws
      // on unboxing.
      boolean value = (Boolean)newValue;
      SharedPreferences.Editor editor = PrefsProvider.getEditor();
      String key = context.getString(R.string.PREFSKEY_OVERLAY_WIDGET_ENABLE);
      editor.putBoolean(key, value);

      // commit writes synchronously, so the value is stored before updateOverlay runs. Returning
      // true lets the preference keep the new value as well.
      editor.commit();
      owner.updateOverlay(context);

      return true;
   }

   public final lib3c_ui_settings context;
   public final overlay_widget_prefs owner;
}
