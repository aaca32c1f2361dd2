package com.meituan.passport.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.meituan.met.mercury.load.retrofit.AppConfig;
import com.meituan.passport.plugins.PluginManager;
import com.sankuai.gn.android.intermedia.ResourceIds;
import com.sankuai.gn.android.intermedia.AttributeIds;
import com.sankuai.gn.android.intermedia.ResourceIds;
import com.sankuai.meituan.location.collector.utils.ContextHolder;

import java.util.Map;

/**
 * The login pages' view helpers.
 */
public final class PassportUtils {
    /**
     * Static helpers only; never instantiated.
     */
    private PassportUtils() {
    }

    /** Shows the login page with that id, with the arguments, in the activity's page container. */
    public static void startLoginPage(Activity activity, int pageId, Bundle args) {
        AppConfig.findNavController(activity, ResourceIds.fragment_container).navigate(pageId, args, null);
    }

    /** Focuses the field and opens the soft keyboard on it. */
    public static void showKeyboard(Context context, EditText editText) {
        // Null context or field does nothing.
        if (context == null || editText == null) {
            return;
        }
        // The keyboard attaches to the focused view, so focus comes first.
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // SHOW_IMPLICIT is a request the system may decline, for example when a hardware
            // keyboard is present.
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** A string of the app's resources. */
    /** Shows the hint in the given text size (sp), whatever size the field's own text has. */
    public static void setSizedHint(TextView view, String hint, int sizeSp) {
        // A null hint becomes an empty span, so setSpan over 0..0 stays valid.
        SpannableString sized = new SpannableString(hint == null ? "" : hint);
        // The span covers the whole hint; EXCLUSIVE_EXCLUSIVE keeps it from spreading over text
        // inserted at its ends.
        sized.setSpan(new AbsoluteSizeSpan(sizeSp, true), 0, sized.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setHint(sized);
    }

    /**
     * Returns "" while ContextHolder has no context yet.
     */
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
        // A null or empty url, or no context, opens nothing.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        Uri uri = builder.build();
        // Covers http and https. The full url, with its parameters, is encoded into the "url"
        // parameter of the web provider's scheme.
        if (url.startsWith("http")) {
            uri = Uri.parse(PluginManager.getInstance().getWebProvider().getScheme()).buildUpon()
                    .appendQueryParameter("url", uri.toString()).build();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Only this app's own activities can receive the intent.
        intent.setPackage(context.getPackageName());
        // Starting an activity from a non-activity context requires NEW_TASK, or startActivity
        // throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // With no matching activity, nothing opens and nothing is reported.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    public static void logException(Class<?> source, Throwable throwable) {
        // A null throwable is logged as "null".
        LoginUtils.logPassport(source.getName(), "exception", String.valueOf(throwable));
    }

    /** Drops what the passport keeps read in memory (the device uuid), so that it is read anew. */
    public static void clearCache() {
        com.meituan.passport.plugins.DeviceUuidHolder holder = com.meituan.passport.plugins.DeviceUuidHolder.instance;
        // The holder may not exist yet. A null uuid makes the next reader read it anew.
        if (holder != null) {
            holder.uuid = null;
        }
    }

    public static int getColor(int colorRes, Context context) {
        // The theme resolves colour resources that refer to theme attributes. This call needs API
        // 23.
        return context.getResources().getColor(colorRes, context.getTheme());
    }

    /** The main thread's handler, that the login pages post to. */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** dp in pixels of the context's screen, rounded. */
    public static int dp2px(Context context, float dp) {
        // Example: 16 dp at density 2.75 gives 44 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The colour the context's theme gives the attribute, or 0 when the theme has none. */
    public static int getThemeColor(int attr, Context context) {
        TypedValue value = new TypedValue();
        // resolveRefs=true follows references to the final value. An attribute missing from the
        // theme gives 0, which is transparent.
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        // A colour resource, possibly a selector, is read through getColor. A literal colour is
        // already in data as ARGB.
        return value.resourceId != 0 ? getColor(value.resourceId, context) : value.data;
    }

    /** The string resource formatted with the arguments. */
    public static String formatString(Context context, int resId, Object... args) {
        // Returns "" for a null context. The arguments follow String.format rules.
        return context == null ? "" : context.getString(resId, args);
    }

    /** Runs the task on the main thread, after what it is doing now. */
    public static void postOnMainThread(Runnable task) {
        // Posting queues the task behind the current message, even when the caller is on the main
        // thread.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(task);
    }

    /** Closes the soft keyboard from the field. */
    public static void hideSoftInput(Context context, View view) {
        // Without a context or view there is no keyboard to close.
        if (context == null || view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // A detached view has a null token, and then nothing is hidden. Flag 0 hides however
            // the keyboard was shown.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Closes the soft keyboard of the activity's focused view. */
    public static void hideSoftInput(Activity activity) {
        if (activity != null) {
            // With no focused view, the inner call returns without hiding anything.
            hideSoftInput(activity, activity.getCurrentFocus());
        }
    }

    /** Closes the soft keyboard of the fragment's page. */
    public static void hideSoftInput(Fragment fragment) {
        if (fragment != null) {
            // A fragment not attached to an activity closes nothing.
            hideSoftInput(fragment.getActivity());
        }
    }

    /** The text colour of a dialog's recommended button, from the passport theme. */
    public static int getHighlightColor(Context context, int type) {
        // Gives 0 when the theme lacks the attribute.
        return getThemeColor(AttributeIds.passportDialogRecommendedTextColor, context);
    }

    /** The text colour of a dialog's other button, from the passport theme. */
    public static int getNormalColor(Context context, int type) {
        // Gives 0 when the theme lacks the attribute.
        return getThemeColor(AttributeIds.passportDialogNotRecommendedTextColor, context);
    }

    /** Shows the destination's page, with the arguments, in the activity's fragment container. */
    public static void navigateTo(Activity activity, int destinationId, Bundle args) {
        // Same navigation as startLoginPage.
        AppConfig.findNavController(activity, ResourceIds.fragment_container).navigate(destinationId, args, null);
    }
}
