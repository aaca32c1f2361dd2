package _COROUTINE;

import android.util.Log;

/**
 * Stand-in for the short-named library helper class the code calls as _COROUTINE.a: here its
 * logging members, printing through android.util.Log, h, the app's task page
 * (compose.TaskPage; g, c and e its card, result and actions), i an app composable shown as a plain space, and F, the image a topic
 * grid cell shows, k a composable ComposableActionLambda case 15 restarts (its text, its action, and a
 * button handing the text to its text action; unnamed.PlainScreens.part), j a video's poster (VideoPosterLambda; its url,
 * and its click). Only the members the callers use.
 */
public final class a {

    /** Whether the metrics start-up installed its disk cache (b_3) yet; it installs it once. */
    public static volatile boolean a_3;
    public static volatile Object b_3;

    private a() {
    }

    /** Logs message under tag at the given android.util.Log priority. */
    public static void K(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }

    /** Logs String.format(format, args) under tag at debug priority. */
    public static void B(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    /** Logs message at info priority. */
    public static void z(String tag, String message) {
        Log.i(tag, message);
    }

    /** Logs message at error priority. */
    public static void C(String tag, String message) {
        Log.e(tag, message);
    }

    /** Logs message and the throwable's stack at error priority. */
    public static void D(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    /** Reports a click on bid in page cid with the given custom values through the reporter. */
    public static void H(utils.StatisticsReporter reporter, String bid, java.util.Map<String, ?> custom, String cid) {
        reporter.report(com.sankuai.analytics.lite.data.EventType.MODEL_CLICK, bid, (java.util.Map<String, Object>) custom, cid);
    }

    /** H with defaults by mask: 2 leaves out the custom values, 4 the page id. */
    public static void I(utils.StatisticsReporter reporter, String bid, java.util.Map<String, ?> custom, int mask) {
        H(reporter, bid, (mask & 2) != 0 ? null : custom, null);
    }

    /** Reports a view of bid with the given custom values through the reporter. */
    public static void J(utils.StatisticsReporter reporter, String bid, java.util.Map<String, ?> custom) {
        reporter.report(com.sankuai.analytics.lite.data.EventType.MODEL_VIEW, bid, (java.util.Map<String, Object>) custom, null);
    }

    /** Logs a verification event (the page launch) with its verify type and request code. */
    public static void O(int type, String event, String requestCode) {
        Log.i("yoda", event + ", type = " + type + ", requestCode = " + requestCode);
    }

    /** The app's own composable the task screen shows with only a modifier (MultiCaseBiFunction kind 2 restarts it): a plain space under the modifier. */
    public static void i(androidx.compose.ui.q modifier, androidx.compose.runtime.p composer, int changed) {
        androidx.compose.foundation.layout.b.e(composer, modifier != null ? modifier : androidx.compose.ui.n.b);
    }

    /** A task's card on its own page (ComposeContentLambda's first body): compose.TaskCard. */
    public static void g(androidx.compose.ui.q outer, androidx.compose.ui.q modifier, models.Task task, Object statusViewModel, Object taskViewModel,
            kotlin.jvm.functions.Function1<?, ?> onAction, kotlin.jvm.functions.Function2<?, ?, ?> onItemAction,
            androidx.compose.runtime.p composer, int changed) {
        compose.TaskPageKt.TaskCard(outer, modifier, task, (viewmodels.StatusViewModel) statusViewModel, onAction, onItemAction);
    }

    /** A labelled button with an icon (compose.LabelComposable mode 0 restarts it): its label, and the click while enabled (see unnamed.PlainScreens.part). */
    public static void b(org.jetbrains.compose.resources.f icon, boolean enabled, String label, kotlin.jvm.functions.Function0<?> onClick,
            androidx.compose.runtime.p composer, int changed) {
        if (enabled) unnamed.PlainScreens.part("iconButton", java.util.Collections.singletonList(label), new kotlin.Pair<>("onClick", onClick));
        else unnamed.PlainScreens.part("iconButton", java.util.Collections.singletonList(label));
    }

    /** The image a topic grid cell shows for a task: its image key as a media URL, none without one. */
    public static String F(models.Task task) {
        String image = task.getImage();
        return image == null ? null : app.network.MediaUrls.INSTANCE.buildMediaUrl(image);
    }

    /** The task page (modifier, task, shared scope, animated scope, open, back, act, changed): compose.TaskPage. */
    public static void h(Object modifier, models.Task task, Object sharedScope, Object animatedScope,
            kotlin.jvm.functions.Function1<?, ?> onOpen, kotlin.jvm.functions.Function0<?> onBack,
            kotlin.jvm.functions.Function2<?, ?, ?> onAction, androidx.compose.runtime.p composer, int changed) {
        compose.TaskPageKt.TaskPage(task, sharedScope, animatedScope, onOpen, onBack, onAction);
    }

    /** The composable of ComposableActionLambda case 15 (text, action, text action). */
    @SuppressWarnings("unchecked")
    public static void k(String text, kotlin.jvm.functions.Function0<?> callback, kotlin.jvm.functions.Function1<?, ?> onText,
            androidx.compose.runtime.p composer, int changed) {
        unnamed.PlainScreens.part("a.k", java.util.Collections.singletonList(text), new kotlin.Pair<>("callback", callback),
                new kotlin.Pair<String, kotlin.jvm.functions.Function0<?>>("onAction", () -> ((kotlin.jvm.functions.Function1<Object, Object>) onText).invoke(text)));
    }
    public static void j(String url, int width, int height, androidx.compose.ui.q modifier, kotlin.jvm.functions.Function0<?> onClick,
                         kotlin.jvm.functions.Function1<?, ?> onEvent, androidx.compose.runtime.p composer, int changed) {
        unnamed.PlainScreens.part("videoPoster", java.util.Collections.singletonList(url), new kotlin.Pair<>("onClick", onClick));
    }

    /** j as Kotlin code that is not lowered calls it (OverlayContent), without the composer. */
    public static void j(String url, int width, int height, androidx.compose.ui.q modifier, kotlin.jvm.functions.Function0<?> onClick,
                         kotlin.jvm.functions.Function1<?, ?> onEvent) {
        j(url, width, height, modifier, onClick, onEvent, null, 0);
    }

    /** The task page's counter (ScreenContentLambda case 1: count, reset). */
    public static void f(int count, kotlin.jvm.functions.Function0<?> onReset, androidx.compose.runtime.p composer, int changed) {
        unnamed.PlainScreens.part("a.f", java.util.Collections.singletonList(String.valueOf(count)), new kotlin.Pair<>("onReset", onReset));
    }

    /** The task page's result (ScreenContentLambda case 1: modifiers, task, media type, load): compose.TaskResult. */
    public static void c(androidx.compose.ui.q outer, androidx.compose.ui.q modifier, models.Task task, Object mediaType,
            kotlin.jvm.functions.Function1<?, ?> onLoad, androidx.compose.runtime.p composer, int changed) {
        compose.TaskPageKt.TaskResult(task, mediaType, onLoad);
    }

    /** The task page's actions (ScreenContentLambda case 1: task, action, dialog, view model, scope): compose.TaskActions. */
    public static void e(models.Task task, kotlin.jvm.functions.Function0<?> onClick, kotlin.jvm.functions.Function0<?> showDialog,
            Object viewModel, Object scope, androidx.compose.runtime.p composer, int changed) {
        compose.TaskPageKt.TaskActions(onClick, showDialog);
    }
}
