/*
 * Marker type for results; it declares no methods.
 */
package app.core;

public interface Result {
}
