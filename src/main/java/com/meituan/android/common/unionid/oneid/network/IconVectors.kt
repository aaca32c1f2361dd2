package com.meituan.android.common.unionid.oneid.network

/**
 * The icon vectors the screens draw by name (the Icon stand-in shows a placeholder, so only the
 * name is kept, as locate.provider.f.t keeps the back arrow's): trailingIcon is a row's trailing
 * arrow (unnamed.ScreenContent case 27), closeIcon a header's close button (compose.HeaderContent).
 */
object IconVectors {
    /**
     * Only the icon's name is returned, as a String typed Any.
     */
    @JvmStatic fun trailingIcon(): Any = "KeyboardArrowRight"

    @JvmStatic fun closeIcon(): Any = "Close"
}
