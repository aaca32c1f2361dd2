// Stand-in under the short name the shrinker gave a holder of Compose unit helpers
// (com.sankuai.meituan.location.collector.utils.a): b is Density(density), here the density itself;
// w is listOf(element).
package com.sankuai.meituan.location.collector.utils

object a {
    @JvmStatic fun b(density: Float): Float = density

    @JvmStatic fun w(element: Any?): List<Any?> = listOf(element)
}
