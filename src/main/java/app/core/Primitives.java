package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Primitives {
   /**
    * Read-only map from each primitive class, including void, to its wrapper class. It holds nine
    * entries.
    */
   public static final Map<Class<?>, Class<?>> primitiveToWrapper;

   static {
      // A capacity of 16 with the default 0.75 load factor fits 12 entries, so the nine entries
      // never cause a resize.
      HashMap<Class<?>, Class<?>> primToWrap = new HashMap(16);
      HashMap<Class<?>, Class<?>> wrapToPrim = new HashMap(16);
      primToWrap.put(Boolean.TYPE, Boolean.class);
      wrapToPrim.put(Boolean.class, Boolean.TYPE);
      primToWrap.put(Byte.TYPE, Byte.class);
      wrapToPrim.put(Byte.class, Byte.TYPE);
      primToWrap.put(Character.TYPE, Character.class);
      wrapToPrim.put(Character.class, Character.TYPE);
      primToWrap.put(Double.TYPE, Double.class);
      wrapToPrim.put(Double.class, Double.TYPE);
      primToWrap.put(Float.TYPE, Float.class);
      wrapToPrim.put(Float.class, Float.TYPE);
      primToWrap.put(Integer.TYPE, Integer.class);
      wrapToPrim.put(Integer.class, Integer.TYPE);
      primToWrap.put(Long.TYPE, Long.class);
      wrapToPrim.put(Long.class, Long.TYPE);
      primToWrap.put(Short.TYPE, Short.class);
      wrapToPrim.put(Short.class, Short.TYPE);
      primToWrap.put(Void.TYPE, Void.class);
      wrapToPrim.put(Void.class, Void.TYPE);
      primitiveToWrapper = Collections.unmodifiableMap(primToWrap);
      Collections.unmodifiableMap(wrapToPrim);
   }

}
