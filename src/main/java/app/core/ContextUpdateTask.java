/*
 * Runnable that holds the monitor returned by zzt.zzc(owner), stores zzt.zzV(context) on the owner
 * through zzt.zzi, and then wakes every thread waiting on that same monitor.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.ads.internal.util.zzt;

public final class ContextUpdateTask implements Runnable {
   public final zzt owner;
   public final Context context;

   public ContextUpdateTask(zzt owner, Context context) {
      this.owner = owner;
      this.context = context;
   }

   @Override
   public final void run() {
      synchronized (zzt.zzc(owner)) {
         zzt.zzi(owner, zzt.zzV(context));
         zzt.zzc(owner).notifyAll();
      }
   }
}
