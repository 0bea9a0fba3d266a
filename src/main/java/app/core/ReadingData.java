/*
 * Empty reading type passed between the BroadcastListener callbacks.
 */
package app.core;

public class ReadingData {
}
