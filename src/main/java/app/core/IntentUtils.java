/*
 * Opens a URL through a view intent, and walks a view tree setting text colors to match the chosen
 * theme.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class IntentUtils {
    public static void openUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void applyStyle(Context context, View view) {
        // Every TextView, including subclasses such as buttons, gets black text on the light theme
        // and white text otherwise.
        if (view instanceof TextView)
            ((TextView) view).setTextColor(PrefsProvider.isLightTheme() ? Color.BLACK : Color.WHITE);
        // The loop only runs for view groups. It recurses into each child, so the whole subtree is
        // styled depth-first.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            applyStyle(context, ((ViewGroup) view).getChildAt(i));
    }
}
