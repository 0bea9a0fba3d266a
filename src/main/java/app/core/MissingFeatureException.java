/*
 * Unsupported-operation exception that carries the absent Feature; getMessage builds "Missing "
 * plus the feature's string form on each call instead of passing a message to the superclass.
 */
package app.core;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final Feature feature;

    public MissingFeatureException(@RecentlyNonNull Feature feature) {
        this.feature = feature;
    }

    @RecentlyNonNull
    @Override
    public String getMessage() {
        return "Missing " + this.feature;
    }
}
