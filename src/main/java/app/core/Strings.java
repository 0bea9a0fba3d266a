package app.core;

public class Strings {
    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }
}
