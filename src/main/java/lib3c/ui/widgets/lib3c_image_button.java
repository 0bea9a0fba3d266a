/*
 * An ImageButton with only a context constructor, adding no behaviour.
 */
package lib3c.ui.widgets;

import android.content.Context;
import android.widget.ImageButton;

public class lib3c_image_button extends ImageButton {
    public lib3c_image_button(Context context) {
        super(context);
    }
}
