/*
 * Makes a reflected field, method or constructor usable despite its access modifiers by calling
 * setAccessible(true).
 */
package app.core;

import java.lang.reflect.AccessibleObject;

public final class AccessibleSetter extends ReflectionHelper {
   @Override
   public final void makeAccessible(AccessibleObject object) {
      object.setAccessible(true);
   }

}
