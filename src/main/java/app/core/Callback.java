package app.core;

/** Receives the result of a Task. */
public interface Callback {
    void onComplete(Object result);
}
