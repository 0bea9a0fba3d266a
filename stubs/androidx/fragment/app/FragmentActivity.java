// Stand-in for androidx.fragment.app.FragmentActivity (AAR): hosts Fragments.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
