// Stand-in for the short-named class com.huawei.secure.android.common.ssl.util.c (the vendor SDK
// is not served): only what callers use, g_3 the display density that dp sizes are scaled by; the
// task events (FinishEvent, ProgressEvent, NoTask) extend it; e is the app's login card for a
// workflow (unnamed.PlainScreens.loginCard; two argument orders); b a paged list's footer (PlainScreens.pagingFooter), d
// its retry (PlainScreens.retry); a an author's line with a text (PlainScreens.part); c a hint line
// (the message screen's logged-out hint).
package com.huawei.secure.android.common.ssl.util;

import android.content.res.Resources;

public class c {
    public static final float g_3 = Resources.getSystem().getDisplayMetrics().density;

    /** The login card (modifier, user, flag, workflow, pick, state, log in, page change). */
    public static void e(Object modifier, models.UserInfo user, boolean flag, models.Workflow workflow,
            kotlin.jvm.functions.Function1<?, ?> onPick, Object state, kotlin.jvm.functions.Function0<?> onLogin,
            kotlin.jvm.functions.Function1<?, ?> onPageChange, androidx.compose.runtime.p composer, int changed, int defaults) {
        unnamed.PlainScreens.loginCard(workflow.getName(), onLogin);
    }

    /** A hint line (modifier, text). */
    public static void c(Object modifier, String text) {
        unnamed.PlainScreens.footer(text);
    }

    /** The same hint line as a composable call (modifier, text, composer, changed). */
    public static void c(Object modifier, String text, androidx.compose.runtime.p composer, int changed) {
        c(modifier, text);
    }

    /** The same card as compose.creation.SwitchableLambda restarts it (modifier, workflow, flag, user, pick, media, log in, page change). */
    public static void e(androidx.compose.ui.q modifier, models.Workflow workflow, boolean flag, models.UserInfo user,
            kotlin.jvm.functions.Function1<?, ?> onPick, kotlin.jvm.functions.Function0<?> onMedia, kotlin.jvm.functions.Function0<?> onLogin,
            kotlin.jvm.functions.Function1<?, ?> onPageChange, androidx.compose.runtime.p composer, int changed, int defaults) {
        unnamed.PlainScreens.loginCard(workflow.getName(), onLogin);
    }

    /** A paged list's footer (items): its append state. */
    public static void b(compose.utils.ItemProvider items, androidx.compose.runtime.p composer, int changed) {
        unnamed.PlainScreens.pagingFooter(items);
    }

    /** A paged list's retry (modifier, text, retry) with defaults by mask. */
    public static void d(Object modifier, String text, kotlin.jvm.functions.Function0<?> onRetry, androidx.compose.runtime.p composer,
            int changed, int defaults) {
        unnamed.PlainScreens.retry(onRetry);
    }

    /** An author's line (modifier, author, text; ComposableActionLambda's last case): the name and the text. */
    public static void a(Object modifier, models.Author author, String text, androidx.compose.runtime.p composer, int changed) {
        unnamed.PlainScreens.part("author", java.util.Arrays.asList(author.getName(), text));
    }
}
