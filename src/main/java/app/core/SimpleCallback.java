/*
 * Callback with no arguments and no result, invoked through call.
 */
package app.core;

public interface SimpleCallback {
	void call();
}
