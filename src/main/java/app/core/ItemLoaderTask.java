/*
 * Reloads shortcut items into the shared ShortcutRepository cache in the background, passing
 * Thread.MAX_PRIORITY to the base task. Afterwards it unregisters OverlayLineTimer and, if any
 * items were loaded, starts a DataSaveTask.
 */
package app.core;

import android.content.Context;

public class ItemLoaderTask extends BackgroundTask<Void, Void, Void> {

   public final Context context;
   public ShortcutItem[] items;
   public int itemCount;

   public ItemLoaderTask(Context context) {
      super(Thread.MAX_PRIORITY);
      this.context = context;
   }

   @Override
   public Void doInBackground(Void[] args) {
      ShortcutRepository repository = new ShortcutRepository(context);
      // Clearing and reloading happen under the cache lock, so other code that locks the cache
      // never sees the two steps interleaved. The repository is released after the lock is
      // dropped.
      synchronized (ShortcutRepository.cache) {
         ShortcutRepository.cache.clear();
         items = repository.load();
         itemCount = items.length;
      }
      repository.release();

      return null;
   }

   @Override
   public void onPostExecute(Void result) {
      OverlayLineTimer.unregister(true);
      if (itemCount != 0) {
         new DataSaveTask(context).execute();
      }
   }
}
