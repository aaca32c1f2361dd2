package compose.video

/** How the video player scales its video: Fill crops to fill the view, FitWidth fits it whole. */
enum class VideoScale {
    /**
     * The value the restart forms fall back on when scale is defaulted or null.
     */
    Fill,
    FitWidth,
}
