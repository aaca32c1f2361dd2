// Stand-in for Compose's TextUnit helpers under the short name the screens call (r: Int.sp),
// packed as the stand-in's TextUnit.
package com.sankuai.meituan.skyeye.library.core

import androidx.compose.ui.unit.sp

object d {
    @JvmStatic fun r(value: Int): Long = value.sp.packed
}
