/*
 * Makes a reflected field, method or constructor accessible.
 */
package app.core;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionHelper {
    public abstract void makeAccessible(AccessibleObject object);
}
