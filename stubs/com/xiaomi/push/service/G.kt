// Stand-in under the short name the lowered code uses (G) for Jetpack Navigation's
// NavDeepLinkRequest: a link uri with an optional action and mime type.
package com.xiaomi.push.service

import android.net.Uri

// The loader's load callbacks use it too: a strategy (b_3), the multi-resource callback (c_3) and
// the strategy callback (d_3). The push client reads its service-given settings through b(context):
// a(key, default) and h(key, default) give the default, as no push service sets any.
class G(@JvmField val uri: Uri, @JvmField val action: String?, @JvmField val mimeType: String?) {
    @JvmField var b_3: Any? = null
    @JvmField var c_3: Any? = null
    @JvmField var d_3: Any? = null

    fun a(key: Int, defaultValue: Int): Int = defaultValue

    fun h(key: Int, defaultValue: Boolean): Boolean = defaultValue

    companion object {
        @JvmStatic
        fun b(context: android.content.Context): G = G(android.net.Uri.EMPTY, null, null)
    }
}
