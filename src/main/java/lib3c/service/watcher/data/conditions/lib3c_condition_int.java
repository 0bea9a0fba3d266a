/*
 * Base for conditions with a single integer value, data, which subclasses edit and test.
 */
package lib3c.service.watcher.data.conditions;

public abstract class lib3c_condition_int extends lib3c_condition {
    public int data;
}
