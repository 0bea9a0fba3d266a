/*
 * Kinds of message dialog; DialogManager records them by ordinal.
 */
package app.core;

public enum DialogType {
    INFO, WARNING
}
