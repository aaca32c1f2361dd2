package compose.video

/**
 * The video player and its play button in the lowered call form the media picker writes (the
 * first commit's own versions, in compose/video/VideoPlayerKt.kt, take the unlowered form): the
 * video's url, and the play button's toggle (see unnamed.PlainScreens.part).
 */
object VideoComponents {
    /**
     * Both render through PlainScreens.part, keyed "video" or "play"; only the url is passed on.
     */
    @JvmStatic fun VideoPlayer(
        url: String, autoPlay: Boolean, loop: Boolean, mute: Boolean, index: Int, scale: Any?, modifier: androidx.compose.ui.q,
        onError: Function1<*, *>?, composer: androidx.compose.runtime.p, changed: Int, defaults: Int,
    ) = unnamed.PlainScreens.part("video", listOf(url))

    @JvmStatic fun PlayButton(modifier: androidx.compose.ui.q, composer: androidx.compose.runtime.p, changed: Int) =
        unnamed.PlainScreens.part("play", emptyList())
}
