/*
 * On attach, adds a testing entry to the hosting settings screen. Clicking the entry asks for
 * confirmation, and the answer goes to a TestingSettingsLauncher.
 */
package app.core;

import android.content.Context;

import androidx.fragment.app.Fragment;

import ccc71.bm.huawei.R;

import lib3c.ui.settings.lib3c_ui_settings;

public class SettingsFragment extends Fragment {
    @Override
    public void onAttach(Context context) {
        // The host context must be a lib3c_ui_settings, or the cast on the next line throws.
        super.onAttach(context);
        ((lib3c_ui_settings) context).add(R.string.prefs_title_testing).setOnPreferenceClickListener(p -> {
            new Dialog(getActivity(), R.string.text_testing_confirm, new TestingSettingsLauncher(this), false, false);
            // Returning true marks the click as handled.
            return true;
        });
    }
}
