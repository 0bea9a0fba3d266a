/*
 * Opens a HelpDialog for the settings screen on click, then returns false, which reports the click
 * as not handled so the preference's default handling still runs.
 */
package app.core;

import androidx.preference.Preference;

import lib3c.ui.settings.lib3c_ui_settings;

public final class HelpPreferenceClickListener implements Preference.OnPreferenceClickListener {


   public HelpPreferenceClickListener(lib3c_ui_settings settings) {
      this.settings = settings;
   }

   @Override
   public final boolean onPreferenceClick(Preference preference) {
      new HelpDialog(settings, null).show();
      return false;
   }

   public final lib3c_ui_settings settings;
}
