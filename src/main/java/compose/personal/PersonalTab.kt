package compose.personal

/** The tabs of a personal page; the pager opens on PUBLIC_WORKS. */
enum class PersonalTab {
    PUBLIC_WORKS;

    /** The tab index a work mapped for this tab carries (viewmodels.mapProfileRecord). */
    fun toGalleryWorkType(): Int = ordinal
}
