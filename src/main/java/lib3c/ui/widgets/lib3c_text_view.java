/*
 * A TextView with only a context constructor, adding no behaviour.
 */
package lib3c.ui.widgets;

import android.content.Context;
import android.widget.TextView;

public class lib3c_text_view extends TextView {
    public lib3c_text_view(Context context) {
        super(context);
    }
}
