/*
 * Runtime exception whose message appends the parcel's position and size. For example, "bad" at
 * position 12 of an 8-byte parcel gives "bad Parcel: pos=12 size=8".
 */
package app.core;

import android.os.Parcel;

import androidx.annotation.RecentlyNonNull;

public class ParcelException extends RuntimeException {
   public ParcelException(@RecentlyNonNull String msg, @RecentlyNonNull Parcel parcel) {
      super(String.valueOf(msg)
              + " Parcel: pos="
              + parcel.dataPosition()
              + " size="
              + parcel.dataSize());
   }

}
