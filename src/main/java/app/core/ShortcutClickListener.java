/*
 * Opens the shortcut-creation screen for the current widget. The result returns to the prefs
 * screen's result handler under request code 4.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.preference.Preference;

import ccc71.bm.huawei.R;

import java.util.Objects;

import lib3c.ui.shortcuts.lib3c_shortcut_create;
import lib3c.widgets.prefs.lib3c_widget_base_prefs;
import lib3c.widgets.prefs.lib3c_widget_content_prefs;

public final class ShortcutClickListener implements Preference.OnPreferenceClickListener {


   public ShortcutClickListener(lib3c_widget_content_prefs prefs) {
      this.prefs = prefs;
   }

   @Override
   public final boolean onPreferenceClick(Preference preference) {
      Objects.requireNonNull(prefs);
      Context context = prefs.context;
      try {
         Intent intent = new Intent(context, lib3c_shortcut_create.class);
         intent.setAction("android.intent.action.CREATE_SHORTCUT");
         // The extras carry the widget's stored id from Prefs. The title is put as an int resource
         // id, not as resolved text.
         intent.putExtra("no.input", true);
         intent.putExtra("ccc71.shortcut.ID", Prefs.getWidgetId(context, lib3c_widget_base_prefs.WIDGET_ID));
         intent.putExtra("title", R.string.prefs_title_widget_label_click);
         intent.putExtra("no.theming", true);
         prefs.startActivityForResult(intent, 4);
      } catch (Exception e) {
         // A failed launch is only logged. The click still returns false, leaving it unhandled.
         Log.e("3c.widgets", "Error loading shortcut creation", e);
      }
      return false;
   }

   public final lib3c_widget_content_prefs prefs;
}
