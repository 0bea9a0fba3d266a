/*
 * Type marker that carries a task's result type and declares no methods.
 */
package app.core;

public interface TaskHandle<TResult> {
}
