/*
 * Class with no fields or methods; only the implicit no-argument constructor exists.
 */
package app.core;

@SuppressWarnings("unused")
public class EmptyHolder {
}
