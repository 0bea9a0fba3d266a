package app.core;

import java.lang.reflect.Type;

/**
 * Converts a value of type T to a JSON element, given its declared type.
 */
public interface JsonSerializer<T> {
	JsonElement serialize(T src, Type typeOfSrc, SerializationContext context);
}
