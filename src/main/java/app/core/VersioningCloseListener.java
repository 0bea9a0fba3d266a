/*
 * Click listener that finishes the versioning activity, closing that screen.
 */
package app.core;

import android.view.View;

import lib3c.ui.settings.activities.lib3c_versioning;

public final class VersioningCloseListener implements View.OnClickListener {


   public VersioningCloseListener(lib3c_versioning versioning) {
      this.versioning = versioning;
   }

   @Override
   public final void onClick(View v) {
      versioning.finish();
   }

   public final lib3c_versioning versioning;
}
