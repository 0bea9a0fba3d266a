// Stand-in for androidx.viewpager.widget.ViewPager (an AAR): a View keeping its off-screen page limit.
package androidx.viewpager.widget;

import android.content.Context;
import android.view.View;

public class ViewPager extends View {
    private int offscreenPageLimit = 1;

    public ViewPager(Context context) {
        super(context);
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = limit;
    }

    public int getOffscreenPageLimit() {
        return offscreenPageLimit;
    }
}
