// The app's own snackbar under the short name the code calls it by (kernel.net.utils.f.a, which
// compose.gallery.publish.PublishContentLambda kind 0 restarts) and the first commit holds nowhere:
// the snackbar's message (unnamed.PlainScreens.part).
package com.sankuai.meituan.kernel.net.utils

object f {
    @JvmStatic fun a(data: androidx.compose.material3.o2, composer: androidx.compose.runtime.p, changed: Int) =
        unnamed.PlainScreens.part("snackbar", listOf(data.a.a))
}
