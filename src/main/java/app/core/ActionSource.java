/*
 * Declares an action that starts work and hands it a Callback.
 */
package app.core;

public interface ActionSource {
    interface Action {
        void launch(Callback callback);
    }
}
