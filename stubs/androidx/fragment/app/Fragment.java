// Stand-in for androidx.fragment.app.Fragment (AAR): a page attached to a FragmentActivity.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

public class Fragment {
    private FragmentActivity activity;

    public void onAttach(Context context) {
        activity = (FragmentActivity) context;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Unattached, this throws NullPointerException; androidx throws IllegalStateException.
     */
    public Resources getResources() {
        return activity.getResources();
    }

    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
