// Stand-in for androidx.preference.Preference (AAR): shown in its own TextView, calls its listeners.
package androidx.preference;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

public class Preference {
    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }

    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }

    public final TextView view;
    private CharSequence title = "";
    private CharSequence summary = "";
    private Object value;
    private OnPreferenceClickListener clickListener;
    private OnPreferenceChangeListener changeListener;

    public Preference(Context context) {
        view = new TextView(context);
        view.setOnClickListener(v -> performClick());
    }

    private void show() {
        view.setText(TextUtils.concat(value instanceof Boolean ? ((Boolean) value ? "\u2611 " : "\u2610 ") : "", title, "\n", summary));
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        show();
    }

    public void setSummary(CharSequence summary) {
        this.summary = summary;
        show();
    }

    /**
     * Here the value becomes the current, shown value; in androidx it is only used when nothing is
     * stored.
     */
    public void setDefaultValue(Object value) {
        this.value = value;
        show();
    }

    public void setOnPreferenceClickListener(OnPreferenceClickListener listener) {
        clickListener = listener;
    }

    public void setOnPreferenceChangeListener(OnPreferenceChangeListener listener) {
        changeListener = listener;
    }

    // A Boolean value toggles.
    public void performClick() {
        // A base androidx Preference never toggles on click; only its two-state subclasses do.
        if (value instanceof Boolean) change(!(Boolean) value);
        if (clickListener != null) clickListener.onPreferenceClick(this);
    }

    public void change(Object newValue) {
        if (changeListener == null || changeListener.onPreferenceChange(this, newValue)) setDefaultValue(newValue);
    }
}
