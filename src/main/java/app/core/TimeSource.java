/*
 * Supplies current, elapsed and thread-time readings, all in milliseconds.
 */
package app.core;

public interface TimeSource {
	long getCurrentMillis();

	long getElapsedMillis();

	long getThreadMillis();
}
