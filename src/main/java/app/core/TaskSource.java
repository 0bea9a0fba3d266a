/*
 * Owns a single task; setResult stores a result and marks it complete, and no listeners are told.
 */
package app.core;

public final class TaskSource {
    public final SourceTask task = new SourceTask();

    public static final class SourceTask {
        public boolean complete;
        public Object result;

        public void setResult(Object result) {
            this.result = result;
            complete = true;
        }
    }
}
