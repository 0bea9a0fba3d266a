/*
 * Shared flag for whether the in-app purchase environment is unavailable.
 */
package app.core;

public final class IapState {
    public static boolean envUnavailable;
}
