/*
 * Maps one object to another, untyped.
 */
package app.core;

public interface Mapper {
    Object apply(Object obj);
}
