// Material 3 adaptive's currentWindowAdaptiveInfo under its long name (the short-named
// com.meituan.passport.interceptor.c.L) and its opt-in marker.
package androidx.compose.material3.adaptive

@RequiresOptIn
annotation class ExperimentalMaterial3AdaptiveApi

fun currentWindowAdaptiveInfo(): com.meituan.passport.interceptor.c.WindowAdaptiveInfo =
    com.meituan.passport.interceptor.c.L(androidx.compose.runtime.currentComposer())
