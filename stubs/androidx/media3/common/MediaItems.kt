// Stand-ins for Media3's MediaItem and its parts under the short names the shell builds one by
// (ExoPlayerEffect): x the item (a its id), r its clipping, u its local configuration (the uri),
// s and t its live configuration builder and value, A the empty metadata, v the empty request
// metadata. They hold what they are given.
package androidx.media3.common

import android.net.Uri

class x(@JvmField val a: String, @JvmField val clipping: r, @JvmField val localConfiguration: u?,
        @JvmField val liveConfiguration: t, @JvmField val mediaMetadata: A, @JvmField val requestMetadata: v)

class r(@JvmField val builder: androidx.compose.foundation.lazy.layout.a)

class u(@JvmField val uri: Uri, @JvmField val mimeType: String?, @JvmField val drm: Any?, @JvmField val streamKeys: List<Any?>,
        @JvmField val subtitles: com.google.common.collect.V, @JvmField val imageDurationMs: Long)

class s

class t(@JvmField val builder: s)

class A private constructor() {
    companion object { @JvmField val x = A() }
}

class v private constructor() {
    companion object { @JvmField val a = v() }
}
