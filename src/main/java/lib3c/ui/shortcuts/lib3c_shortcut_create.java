package lib3c.ui.shortcuts;

import android.app.Activity;

public class lib3c_shortcut_create extends Activity {
}
