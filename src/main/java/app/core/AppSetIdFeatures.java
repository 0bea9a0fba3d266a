/*
 * Holds one shared Feature named app_set_id, built with 1, and a one-element array holding just
 * that feature.
 */
package app.core;

import com.google.android.gms.common.Feature;

public final class AppSetIdFeatures {
    public static final Feature appSetIdFeature = new Feature("app_set_id", 1);
    public static final Feature[] allFeatures = new Feature[]{appSetIdFeature};
}
