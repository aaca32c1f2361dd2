package com.sankuai.meituan.skyeye.library.core

/** Small helpers the screens share. */
object CoreUtils {
    /** The list as a read-only list. */
    @JvmStatic fun asImmutableList(list: List<*>): List<Any?> = java.util.Collections.unmodifiableList(list)

    /** [value] as a text size in sp, packed the way text sizes are passed to the text composables. */
    @JvmStatic fun sp(value: Int): Long = 0x100000000L or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
}
