package compose.gallery

/** The gallery's tabs, in the order the pager shows them. */
enum class GalleryTab {
    RECOMMENDATION,
    NEWEST,
    HOTTEST,
    NEW_LAUNCH,
    FOLLOW,
    FOLLOWING,
    MINE,
}
