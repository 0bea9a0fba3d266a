package app.core;

import java.util.ArrayDeque;
import java.util.HashMap;

/**
 * Display settings shared by the status items, and a pool of reusable objects.
 */
public class AppGlobals {
    public static final int neutralColor = 0xFFBDBDBD;
    public static final int negativeColor = 0xFFFF7043;
    public static final int positiveColor = 0xFF66BB6A;
    public static boolean showPlainDuration;
    public static final ObjectPool objectPool = new ObjectPool();

    public static class ObjectPool {
        private final HashMap<Class<?>, ArrayDeque<Object>> kept = new HashMap<>();

        /**
         * Hands out a kept instance of the type, or a new one made by its no-arg constructor.
         */
        public synchronized <T> T obtain(Class<T> type) {
            ArrayDeque<Object> free = kept.get(type);
            if (free != null && !free.isEmpty())
                return type.cast(free.pop());
            try {
                return type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        public synchronized void recycle(Object object) {
            kept.computeIfAbsent(object.getClass(), k -> new ArrayDeque<>()).push(object);
        }
    }
}
