/*
 * A mutable box holding one value of any type, null at first.
 */
package app.core;

public class ValueHolder {
    public Object value;
}
