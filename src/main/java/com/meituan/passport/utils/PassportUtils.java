package com.meituan.passport.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.meituan.passport.plugins.PluginManager;
import com.sankuai.meituan.location.collector.utils.ContextHolder;

import java.util.Map;

/**
 * The login pages' view helpers.
 */
public final class PassportUtils {
    private PassportUtils() {
    }

    /** Focuses the field and opens the soft keyboard on it. */
    public static void showKeyboard(Context context, EditText editText) {
        if (context == null || editText == null) {
            return;
        }
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** A string of the app's resources. */
    public static String getString(int resId) {
        return getString(resId, ContextHolder.context);
    }

    public static String getString(int resId, Context context) {
        return context == null ? "" : context.getString(resId);
    }

    /**
     * Opens the page in this app with the parameters added to its query; a web page opens in the
     * app's web view. A missing url or context opens nothing.
     */
    public static void openUrl(Context context, String url, Map<String, String> params) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        Uri uri = builder.build();
        if (url.startsWith("http")) {
            uri = Uri.parse(PluginManager.getInstance().getWebProvider().getScheme()).buildUpon()
                    .appendQueryParameter("url", uri.toString()).build();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    public static void logException(Class<?> source, Throwable throwable) {
        LoginUtils.logPassport(source.getName(), "exception", String.valueOf(throwable));
    }

    public static int getColor(int colorRes, Context context) {
        return context.getResources().getColor(colorRes, context.getTheme());
    }
}
