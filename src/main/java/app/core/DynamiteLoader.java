/*
 * Picks a version number for a named module, or reports its local version; picking may throw.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public interface DynamiteLoader {
    int selectVersion(Context context, String name, boolean prefer) throws DynamiteModule.a;

    int getLocalVersion(Context context, String name);
}
