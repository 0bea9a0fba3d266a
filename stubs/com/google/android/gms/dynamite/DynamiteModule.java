// Stand-in for Play services' DynamiteModule: no remote modules; local versions from bundled descriptors.
package com.google.android.gms.dynamite;

import android.content.Context;

/**
 * Here e always throws a, so no module is ever found remotely, unlike Play services, which checks
 * the modules it has installed.
 */
public final class DynamiteModule {
    public static int e(Context context, String name, boolean prefer) throws a {
        throw new a("No remote module " + name);
    }

    public static int a(Context context, String name) {
        try {
            return context.getClassLoader().loadClass("com.google.android.gms.dynamite.descriptors." + name
                    + ".ModuleDescriptor").getDeclaredField("MODULE_VERSION").getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    public static class a extends Exception {
        public a(String message) {
            super(message);
        }
    }
}
