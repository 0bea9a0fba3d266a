/*
 * An empty serializable type with no fields or methods of its own.
 */
package lib3c.battery.utils;

import java.io.Serializable;

public class ccc71_bs_wl implements Serializable {
}
