/*
 * Color-picker callback for one gauge slot. It stores the chosen color for that slot and widget,
 * tints the preference title to show it, and asks the prefs screen to redraw its preview.
 */
package app.core;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.preference.Preference;

import lib3c.widgets.prefs.lib3c_widget_base_prefs;
import lib3c.widgets.prefs.lib3c_widget_gauge_colors_prefs;

public final class GaugeColorChangeListener implements ColorChangeListener {


	public GaugeColorChangeListener(lib3c_widget_gauge_colors_prefs prefs, int slot, Preference preference) {
		this.prefs = prefs;
		this.slot = slot;
		this.preference = preference;
	}

	@Override
	public final void onColorSelected(int color) {
		Prefs.setGaugeColor(prefs.context, lib3c_widget_base_prefs.WIDGET_ID, slot, color);
		// The span covers the whole rebuilt title, so a 7-character title gets one span from 0 to
		// 7 and every character takes the new color.
		SpannableString spannableString = new SpannableString(preference.getTitle());
		spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), 0);
		preference.setTitle(spannableString);
		prefs.refreshPreview();
	}

	public final int slot;
	public final lib3c_widget_gauge_colors_prefs prefs;
	public final Preference preference;
}
