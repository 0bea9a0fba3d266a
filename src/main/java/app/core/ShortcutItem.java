package app.core;

/**
 * A stored shortcut: its name and whether it is enabled.
 */
public class ShortcutItem {
    public final String name;
    public final boolean enabled;

    public ShortcutItem(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
