/*
 * Color-picker callback for the widget color. It stores the color for the current widget, shows
 * the summary string tinted in that color, and redraws the preview.
 */
package app.core;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.preference.Preference;

import ccc71.bm.huawei.R;

import lib3c.widgets.prefs.lib3c_widget_base_prefs;
import lib3c.widgets.prefs.lib3c_widget_colors_prefs;

public final class WidgetColorChangeListener implements ColorChangeListener {
	public WidgetColorChangeListener(lib3c_widget_colors_prefs prefs, Preference preference) {
		this.prefs = prefs;
		this.preference = preference;
	}

	@Override
	public final void onColorSelected(int color) {
		Prefs.setColor(prefs.context, lib3c_widget_base_prefs.WIDGET_ID, color);
		// The summary is rebuilt from the resource each time, so only the newest color's span
		// applies, across the whole text.
		SpannableString title = new SpannableString(prefs.getResources().getString(R.string.prefs_widget_est_rt_color_summary));
		title.setSpan(new ForegroundColorSpan(color), 0, title.length(), 0);
		preference.setSummary(title);
		prefs.refreshPreview();

	}

	public final lib3c_widget_colors_prefs prefs;
	public final Preference preference;
}
