package compose.gallery

/** The gallery grid's shared composable items: endOfListItem is the footer shown while the next page loads. */
object GalleryComposables {
    /**
     * The lambda ignores all three of its arguments and shows only the loading view.
     */
    @JvmField val endOfListItem = androidx.compose.runtime.internal.a(
        -1038421611,
        { _: Any?, _: Any?, _: Any? -> unnamed.PlainScreens.loading() },
        false,
    )
}
