/*
 * Adapts the library's decelerate easing curve to the Interpolator interface through one shared
 * instance.
 */
package app.core;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

public final class DecelerateEasing implements Interpolator {
    public static final DecelerateEasing INSTANCE = new DecelerateEasing();

    @Override
    public final float getInterpolation(float input) {
        // Narrows the curve's double result to float.
        return (float) Easing.getInterpolator("decelerate").get(input);
    }
}
