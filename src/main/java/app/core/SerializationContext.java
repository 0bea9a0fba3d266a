package app.core;

public interface SerializationContext {
}
