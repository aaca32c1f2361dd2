// Stand-in for Material's icon set under the name the settings body's rows ask it by
// (compose.ProfileScreenLambda case 0): the row's trailing arrow, by its name (as
// locate.provider.f.t gives the back arrow).
package com.meituan.android.common.locate.repo.request

object ListIcons {
    /**
     * A name String here, where Material's icon is an ImageVector.
     */
    @JvmStatic fun trailingArrow(): Any = "KeyboardArrowRight"
}
