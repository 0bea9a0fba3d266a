package app.core;

import android.content.Context;

/**
 * Told by lib3c_screen_receiver when the screen turns on or off.
 */
public interface ScreenStateListener {
    void onScreenOff(Context context);

    void onScreenOn(Context context);

    void onScreenChanged(Context context);

    void register(Context context);
}
