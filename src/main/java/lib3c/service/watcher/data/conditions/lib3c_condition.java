/*
 * Base of watch conditions: a display name, a summary and whether it holds now.
 */
package lib3c.service.watcher.data.conditions;

import android.content.Context;

public abstract class lib3c_condition {
    public abstract String getName(Context context);

    public abstract String getSummary(Context context);

    public abstract boolean isTrue();
}
