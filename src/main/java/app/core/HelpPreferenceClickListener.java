package app.core;

import androidx.preference.Preference;

import lib3c.ui.settings.fragments.lib3c_help_fragment;
import lib3c.ui.settings.lib3c_ui_settings;

public final class HelpPreferenceClickListener implements Preference.OnPreferenceClickListener {


   public HelpPreferenceClickListener(lib3c_ui_settings settings) {
      this.settings = settings;
   }

   @Override
   public final boolean onPreferenceClick(Preference preference) {
      lib3c_ui_settings context = settings;
      int ID = lib3c_help_fragment.ID;
      new HelpDialog(context, null).show();
      return false;
   }

   public final lib3c_ui_settings settings;
}
