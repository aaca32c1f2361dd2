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
    ;

    /** The tab's title as its view event reports it (TrackTopicViewCoroutine): its name. */
    val title: String get() = name
}
