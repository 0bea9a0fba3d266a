/*
 * Clears the drop-down's popupWindow reference when the popup is dismissed, so the drop-down no
 * longer holds a closed popup.
 */
package app.core;

import android.widget.PopupWindow;

import lib3c.ui.widgets.lib3c_drop_down;

public final class DropDownDismissListener implements PopupWindow.OnDismissListener {
	public DropDownDismissListener(lib3c_drop_down dropDown) {
		this.dropDown = dropDown;
	}

	@Override
	public final void onDismiss() {
		dropDown.popupWindow = null;
	}

	public final lib3c_drop_down dropDown;
}
