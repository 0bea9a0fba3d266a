package app.core;

public abstract class JsonElement {
}
