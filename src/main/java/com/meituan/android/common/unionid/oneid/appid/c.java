package com.meituan.android.common.unionid.oneid.appid;

/**
 * The app's own composable with two actions that compose.creation.ComposableDualAction kind 0 restarts, under the
 * short name its caller writes; the first commit holds it nowhere (see unnamed.PlainScreens.part).
 */
public final class c {
    private c() {
    }

    public static void a(kotlin.jvm.functions.Function0<?> primary, kotlin.jvm.functions.Function0<?> secondary,
                         androidx.compose.runtime.p composer, int changed) {
        // Both actions are passed on by name, primary first, then secondary.
        unnamed.PlainScreens.part("c.a", java.util.Collections.emptyList(), new kotlin.Pair<>("primary", primary),
                new kotlin.Pair<>("secondary", secondary));
    }
}
