package compose.gallery

/** The gallery's tabs, in the order the pager shows them. */
enum class GalleryTab {
    /**
     * The pager shows these in declaration order, and title and the serializer use each name, so
     * reordering or renaming changes both.
     */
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

    companion object {
        /** The tabs' serializer, the lazy default the companion caches (compose.personal.ValueFactory kind 1). */
        fun create(): kotlinx.serialization.KSerializer<GalleryTab> = kotlinx.serialization.serializer()
    }
}
