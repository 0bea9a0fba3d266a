package lib3c.services.data;

import java.util.ArrayList;

/**
 * Resampled history: one {left, right} pair of values per time slot.
 */
public class lib3c_graphic_history {
    public ArrayList<int[]> values = new ArrayList<>();
}
