/*
 * Read-only lookup from each of the nine primitive class objects, void included, to its wrapper
 * class. The map is built once in the static initializer, and any attempt to modify it throws
 * UnsupportedOperationException.
 */
package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Primitives {
   public static final Map<Class<?>, Class<?>> primitiveToWrapper;

   static {
      // A capacity of 16 at the default 0.75 load factor holds 12 entries, so the nine entries
      // never trigger a resize.
      HashMap<Class<?>, Class<?>> primToWrap = new HashMap<>(16);
      primToWrap.put(Boolean.TYPE, Boolean.class);
      primToWrap.put(Byte.TYPE, Byte.class);
      primToWrap.put(Character.TYPE, Character.class);
      primToWrap.put(Double.TYPE, Double.class);
      primToWrap.put(Float.TYPE, Float.class);
      primToWrap.put(Integer.TYPE, Integer.class);
      primToWrap.put(Long.TYPE, Long.class);
      primToWrap.put(Short.TYPE, Short.class);
      primToWrap.put(Void.TYPE, Void.class);
      primitiveToWrapper = Collections.unmodifiableMap(primToWrap);
   }

}
