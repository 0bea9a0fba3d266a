/*
 * Key whose equality and hash use only key and version; label is ignored.
 */
package app.core;

public class VersionedKey {
   public String key;
   public int version;
   public String label;

   @Override
   public boolean equals(Object object) {
      if (!(object instanceof VersionedKey)) {
         return false;
      } else {
         VersionedKey vk = (VersionedKey)object;
         return this.key.equals(vk.key) && this.version == vk.version;
      }
   }

   @Override
   public int hashCode() {
      // For example, a key hash of 2 with version 3 gives 65. A null key throws
      // NullPointerException here and in equals.
      return 31 * this.key.hashCode() + this.version;
   }
}
