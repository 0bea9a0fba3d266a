/*
 * Stateless Mapper, shared via instance, that casts its argument to ValueHolder and returns its
 * value field.
 */
package app.core;

public final class ValueExtractor implements Mapper {
    public static final ValueExtractor instance = new ValueExtractor();

    @Override
    public final Object apply(Object obj) {
        return ((ValueHolder) obj).value;
    }
}
