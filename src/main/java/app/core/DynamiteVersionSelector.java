/*
 * Implements DynamiteLoader by forwarding each call, with its arguments unchanged, to a static
 * DynamiteModule method. Any DynamiteModule.a thrown by the selection call propagates to the
 * caller.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteVersionSelector implements DynamiteLoader {
   @Override
   public final int selectVersion(Context context, String name, boolean prefer) throws DynamiteModule.a {
      return DynamiteModule.e(context, name, prefer);
   }

   @Override
   public final int getLocalVersion(Context context, String name) {
      return DynamiteModule.a(context, name);
   }
}
