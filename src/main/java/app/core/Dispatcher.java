/*
 * Dispatches work chosen by an integer index.
 */
package app.core;

public interface Dispatcher {
    void dispatch(int index);
}
