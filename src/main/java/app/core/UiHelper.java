/*
 * Returns the overlay position label at the index; an index outside the array throws.
 */
package app.core;

import android.content.Context;

import ccc71.bm.huawei.R;

public class UiHelper {
    public static String getPositionLabel(Context context, int position) {
        return context.getResources().getStringArray(R.array.overlay_positions)[position];
    }
}
