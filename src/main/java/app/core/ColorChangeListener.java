/*
 * Listener that receives the selected color as an int.
 */
package app.core;

public interface ColorChangeListener {
    void onColorSelected(int color);
}
