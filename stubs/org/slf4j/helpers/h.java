// Stand-in under the short name the callers write (org.slf4j.helpers.h) for the SDKs' log helper:
// v writes a verbose line under a tag to the Android log; o and p switch components on and off;
// e is the app's own Settings page (compose.SettingsPages), d its list of seven rows, b its growth entries; a a composable given only an action; s zips a file or folder into a
// zip stream (metricx file upload); k reads the device's WebView provider into f_3 (b its
// version, c_3 its package) for crash tombstones. c is the app's video player
// (compose.video.VideoOverlayLambda restarts it; compose.video.LifecycleVideoPlayer).
package org.slf4j.helpers;

import android.content.Context;
import android.util.Log;

import kotlin.reflect.KClass;

public final class h {
    private h() {
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }

    /**
     * Writes file (a folder with all it holds) into zip under the entry path prefix; "success",
     * or the failure's message.
     */
    public static String s(java.io.File file, java.util.zip.ZipOutputStream zip, String prefix) {
        try {
            String name = prefix + file.getName();
            if (file.isDirectory()) {
                java.io.File[] children = file.listFiles();
                if (children != null) {
                    for (java.io.File child : children) {
                        String result = s(child, zip, name + "/");
                        if (!"success".equals(result)) {
                            return result;
                        }
                    }
                }
                return "success";
            }
            zip.putNextEntry(new java.util.zip.ZipEntry(name));
            java.nio.file.Files.copy(file.toPath(), zip);
            zip.closeEntry();
            return "success";
        } catch (java.io.IOException e) {
            return String.valueOf(e.getMessage());
        }
    }

    /** Enables each of [components], the app's own manifest components (a push vendor's services). */
    @SafeVarargs
    public static void o(Context context, KClass<?>... components) {
        for (KClass<?> component : components) ComponentSwitchesKt.o(context, component);
    }

    /** Turns [component] on with mode 2 (a provider's register) and off with any other (its unregister). */
    public static void j(Context context, KClass<?> component, int mode) {
        if (mode == 2) ComponentSwitchesKt.o(context, component); else ComponentSwitchesKt.p(context, component);
    }

    /** Disables each of [components]. */
    @SafeVarargs
    public static void p(Context context, KClass<?>... components) {
        for (KClass<?> component : components) ComponentSwitchesKt.p(context, component);
    }

    /** The app's own Settings page under the name its callers write (compose.SettingsPages; DeferredComposable mode 0 restarts it). */
    public static void e(kotlin.jvm.functions.Function1<?, ?> handler, repositories.UserRepository repository, String platform, kotlin.jvm.functions.Function0 onAbout,
                         kotlin.jvm.functions.Function0 onComplaint, kotlin.jvm.functions.Function0 onDeregister,
                         kotlin.jvm.functions.Function0 onBack, androidx.compose.runtime.p composer, int changed) {
        compose.SettingsPagesKt.settingsPage(handler, repository, platform,
                onAbout, onComplaint, onDeregister, onBack, composer);
    }

    /** A composable given only an action (compose.ComposableDispatcher mode 0 restarts it): the action (unnamed.PlainScreens.part). */
    public static void a(kotlin.jvm.functions.Function0<?> action, androidx.compose.runtime.p composer, int changed) {
        unnamed.PlainScreens.part("h.a", java.util.Collections.emptyList(), new kotlin.Pair<>("action", action));
    }

    /**
     * The Settings page's list of seven rows (BottomShadowLambda body 0 fills it, compose.ActionBarComposable
     * restarts it): the first commit's settings body, compose.ProfileScreenLambda case 0 (compose.SettingsPages
     * settingsList), over what BottomShadowLambda hands it: the service and privacy protocol links, About, the
     * coupon page (with the user's token), the discuss link, complaint and account cancel.
     */
    public static void d(kotlin.jvm.functions.Function0<?> onServiceProtocol, kotlin.jvm.functions.Function0<?> onPrivacyProtocol, kotlin.jvm.functions.Function0<?> onAbout,
                         kotlin.jvm.functions.Function0<?> onCoupon, kotlin.jvm.functions.Function0<?> onDiscuss, kotlin.jvm.functions.Function0<?> onComplaint,
                         kotlin.jvm.functions.Function0<?> onDeregister, repositories.UserRepository repository, androidx.compose.ui.n modifier,
                         androidx.compose.runtime.p composer, int changed) {
        compose.SettingsPagesKt.settingsList(onServiceProtocol, onPrivacyProtocol, onAbout, onCoupon, onDiscuss, onComplaint, onDeregister, repository, composer);
    }

    /**
     * The settings body's growth entries (compose.ProfileScreenLambda case 0), which the first commit holds no body of:
     * a button per entry, named by its text (the login state and the entries' login flags are not read).
     */
    public static void b(repositories.AuthState state, java.util.List<compose.GrowthItem> items, androidx.compose.runtime.p composer, int changed) {
        java.util.List<kotlin.Pair<String, kotlin.jvm.functions.Function0<?>>> rows = new java.util.ArrayList<>();
        for (compose.GrowthItem item : items) {
            rows.add(new kotlin.Pair<>(item.getText(), item.getOnClick()));
        }
        unnamed.PlainScreens.part("growth", java.util.Collections.emptyList(), rows.toArray(new kotlin.Pair[0]));
    }

    /** The video player (url, play, auto play, loop, mute, scale, modifier, on error): compose.video.LifecycleVideoPlayer. */
    @SuppressWarnings("unchecked")
    public static void c(String url, boolean play, boolean autoPlay, boolean loop, boolean mute, compose.video.VideoScale scale,
                         androidx.compose.ui.q modifier, kotlin.jvm.functions.Function1<?, ?> onError, androidx.compose.runtime.p composer, int changed) {
        c(url, play, autoPlay, loop, mute, scale, modifier, onError);
    }

    /** c as Kotlin code that is not lowered calls it (VideoPlayer), without the composer. */
    @SuppressWarnings("unchecked")
    public static void c(String url, boolean play, boolean autoPlay, boolean loop, boolean mute, compose.video.VideoScale scale,
                         androidx.compose.ui.q modifier, kotlin.jvm.functions.Function1<?, ?> onError) {
        compose.video.LifecycleVideoPlayerKt.LifecycleVideoPlayer(url, play, autoPlay, loop, mute, scale,
                modifier != null ? modifier : androidx.compose.ui.n.b, (kotlin.jvm.functions.Function1<String, kotlin.Unit>) onError);
    }

    /** The WebView provider last read by k: b its version name, c_3 its package name. */
    public static final class WebViewPackage {
        public Object b;
        public Object c_3;
    }

    public static final WebViewPackage f_3 = new WebViewPackage();

    /** Reads the current WebView provider into f_3; false when the device names none. */
    public static boolean k(Context context) {
        android.content.pm.PackageInfo info = android.webkit.WebView.getCurrentWebViewPackage();
        if (info == null) return false;
        f_3.b = info.versionName;
        f_3.c_3 = info.packageName;
        return true;
    }
}
