/*
 * A dialog showing the view_host layout. refresh invalidates the window's decor view so it
 * redraws, and a click passed to it dismisses it.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import ccc71.bm.huawei.R;

public class ViewHost extends Dialog implements View.OnClickListener {
    public ViewHost(Context context) {
        super(context);
        setContentView(R.layout.view_host);
    }

    public void refresh() {
        getWindow().getDecorView().invalidate();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
