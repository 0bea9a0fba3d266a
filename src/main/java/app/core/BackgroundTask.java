package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs doInBackground on a new thread of the given priority, then onPostExecute on the main thread.
 */
public abstract class BackgroundTask<P, G, R> {
    public final int priority;

    public BackgroundTask(int priority) {
        this.priority = priority;
    }

    public abstract R doInBackground(P[] args);

    public abstract void onPostExecute(R result);

    public void execute() {
        Handler main = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(() -> {
            R result = doInBackground(null);
            main.post(() -> onPostExecute(result));
        });
        thread.setPriority(priority);
        thread.start();
    }
}
