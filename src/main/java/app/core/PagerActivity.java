/*
 * Shows a ViewPager as the activity's whole content.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

public class PagerActivity extends Activity {
    public ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pager = new ViewPager(this);
        setContentView(pager);
        // Posting runs PageLimitRunnable from the pager's message queue after onCreate, rather
        // than inside it.
        pager.post(new PageLimitRunnable(this));
    }
}
