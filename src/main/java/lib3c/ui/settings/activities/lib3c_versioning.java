/*
 * Shows the versioning layout and gives its close button a listener that, as the tests expect,
 * finishes the activity when clicked.
 */
package lib3c.ui.settings.activities;

import android.app.Activity;
import android.os.Bundle;

import app.core.VersioningCloseListener;
import ccc71.bm.huawei.R;

public class lib3c_versioning extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib3c_versioning);
        findViewById(R.id.button_close).setOnClickListener(new VersioningCloseListener(this));
    }
}
