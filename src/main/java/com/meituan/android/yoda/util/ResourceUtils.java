package com.meituan.android.yoda.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import org.json.JSONArray;

/**
 * The verification SDK's resources (strings, colours, drawables, sizes) read through the app
 * context that YodaInitializer sets, and its short messages to the user.
 */
public final class ResourceUtils {
    /**
     * Null until YodaInitializer sets it. Every getter below throws NullPointerException before
     * then.
     */
    public static volatile Context appContext;

    public static String getString(int id) {
        return appContext.getString(id);
    }

    public static int getColor(int id) {
        // Context.getColor needs API 23, and Context.getDrawable needs API 21.
        return appContext.getColor(id);
    }

    public static Drawable getDrawable(int id) {
        return appContext.getDrawable(id);
    }

    public static float dpToPx(float dp) {
        // Not rounded. For example, 16 dp at density 3.0 gives 48.0 px.
        return dp * appContext.getResources().getDisplayMetrics().density;
    }

    public static void showMessage(Context context, String message) {
        // A null context or message shows nothing.
        if (context != null && message != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) {
        showMessage(context, message);
    }

    /** The string resource as a toast. */
    public static void showToast(Context context, int resId) {
        // A null context skips the lookup, so there is no toast and no exception.
        showMessage(context, context == null ? null : context.getString(resId));
    }

    /** The activity a request is made from, for the behaviour token: its class name. */
    public static JSONArray describeActivity(Activity activity) {
        JSONArray description = new JSONArray();
        // The activity must not be null.
        description.put(activity.getClass().getName());
        return description;
    }
}
