@file:JvmMultifileClass
@file:JvmName("VideoPlayerKt")

package compose.video

import androidx.compose.ui.Modifier

/**
 * VideoPlayer and ThumbnailImage as the lowered restart lambdas call them (VideoControlsLambda,
 * VideoPlayerLambda): with the composer, the changed flags and the mask of the parameters left at
 * their defaults (bit i for the i-th).
 */
fun VideoPlayer(
    videoUrl: String, autoPlay: Boolean, loop: Boolean, mute: Boolean, index: Int, scale: VideoScale?, modifier: Modifier?,
    onError: Function1<*, *>?, composer: androidx.compose.runtime.p, changed: Int, defaults: Int,
) {
    // Default mask bits: 2 for autoPlay, 16 for index, 32 for scale, 128 for onError. For example,
    // defaults = 18 gives autoPlay false and index 0. A null scale or onError counts as defaulted
    // too.
    @Suppress("UNCHECKED_CAST")
    VideoPlayer(
        videoUrl, if (defaults and 2 != 0) false else autoPlay, loop, mute, if (defaults and 16 != 0) 0 else index,
        if (defaults and 32 != 0 || scale == null) VideoScale.Fill else scale, modifier ?: Modifier,
        if (defaults and 128 != 0 || onError == null) { _ -> } else onError as (String?) -> Unit,
    )
}

/**
 * Mask bits here: 4 makes isFirstImage true, 8 makes index 0, and 16 or a null scale makes it
 * Fill.
 */
fun ThumbnailImage(
    videoUrl: String?, title: String, isFirstImage: Boolean, index: Int, scale: VideoScale?, modifier: Modifier?,
    composer: androidx.compose.runtime.p, changed: Int, defaults: Int,
) = ThumbnailImage(
    videoUrl, title, if (defaults and 4 != 0) true else isFirstImage, if (defaults and 8 != 0) 0 else index,
    if (defaults and 16 != 0 || scale == null) VideoScale.Fill else scale, modifier ?: Modifier,
)
