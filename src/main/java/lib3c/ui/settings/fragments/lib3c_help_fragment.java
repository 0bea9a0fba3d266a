package lib3c.ui.settings.fragments;

public class lib3c_help_fragment {
    public static final int ID = 1;
}
