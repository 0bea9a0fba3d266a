/*
 * A settings fragment that adds two preferences to its host settings activity on attach: an enable
 * switch and a position chooser, each handled by listener classes that get this fragment.
 * updateOverlay shows the battery level in a text view that the window manager draws over other
 * apps. The view is kept in a static field, so the next update can remove it whichever fragment
 * instance made it.
 */
package lib3c.overlay.widget.prefs;

import android.content.Context;
import android.graphics.PixelFormat;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import app.core.ChoiceDialog;
import app.core.OverlayPositionListener;
import app.core.OverlayWidgetChangeListener;
import app.core.OverlayWidgetSettings;
import app.core.PrefsProvider;
import app.core.UiHelper;
import ccc71.at.receivers.phone.at_battery_receiver;
import ccc71.bm.huawei.R;
import lib3c.ui.settings.lib3c_ui_settings;

/**
 * A battery level view drawn over other apps: on/off, position.
 */
public class overlay_widget_prefs extends Fragment {
    /**
     * Built with the application context; null while no overlay is shown.
     */
    public static TextView overlay;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a lib3c_ui_settings activity, or this cast throws ClassCastException.
        lib3c_ui_settings settings = (lib3c_ui_settings) context;
        Preference enable = settings.add(R.string.prefs_title_overlay_widget);
        // The default follows the stored setting as it is at attach time.
        enable.setDefaultValue(PrefsProvider.getBoolean(R.string.PREFSKEY_OVERLAY_WIDGET_ENABLE, false));
        enable.setOnPreferenceChangeListener(new OverlayWidgetChangeListener(this, settings));
        Preference position = settings.add(R.string.prefs_title_overlay_position);
        // The summary is the label for the stored position index, read once here.
        position.setSummary(UiHelper.getPositionLabel(settings, OverlayWidgetSettings.getBottomCenter(settings)));
        position.setOnPreferenceClickListener(p -> {
            // The dialog preselects the stored index; OverlayPositionListener gets this fragment,
            // the activity and the clicked preference.
            new ChoiceDialog(settings, R.array.overlay_positions, OverlayWidgetSettings.getBottomCenter(settings),
                    new OverlayPositionListener(this, settings, p));
            return true;
        });
    }

    public void refreshWidget(Context context) {
        updateOverlay(context);
    }

    // Removes the overlay, then adds it at the stored position if enabled and allowed.
    public void updateOverlay(Context context) {
        Context app = context.getApplicationContext();
        WindowManager manager = app.getSystemService(WindowManager.class);
        // Removing first keeps at most one overlay on screen.
        if (overlay != null) manager.removeView(overlay);
        overlay = null;
        // Both the setting and the system permission to draw over other apps are needed; when
        // either is missing, nothing is shown.
        if (PrefsProvider.getBoolean(R.string.PREFSKEY_OVERLAY_WIDGET_ENABLE, false) && Settings.canDrawOverlays(app)) {
            overlay = new TextView(app);
            // The text is the level at this moment and changes only when updateOverlay runs again.
            overlay.setText(at_battery_receiver.level + "%");
            // Not focusable and not touchable, so keys and touches go to the app below.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSLUCENT);
            // Index 0, 1 or 2 puts it at the top, middle or bottom, always centred horizontally;
            // any other index throws.
            params.gravity = Gravity.CENTER_HORIZONTAL
                    | new int[] {Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM}[OverlayWidgetSettings.getBottomCenter(app)];
            manager.addView(overlay, params);
        }
    }
}
