// Stand-in under the short name the lowered code uses (G) for Jetpack Navigation's
// NavDeepLinkRequest: a link uri with an optional action and mime type.
package com.xiaomi.push.service

import android.net.Uri

class G(@JvmField val uri: Uri, @JvmField val action: String?, @JvmField val mimeType: String?)
