package compose.personal

/** The tabs of a personal page; the pager opens on PUBLIC_WORKS. */
enum class PersonalTab(val title: org.jetbrains.compose.resources.StringResource) {
    /**
     * Its ordinal is the tab index a mapped work carries, so a tab declared before it would change
     * that index.
     */
    PUBLIC_WORKS(org.jetbrains.compose.resources.StringResource("public_works", "公开作品"));

    /** The tab index a work mapped for this tab carries (viewmodels.mapProfileRecord). */
    fun toGalleryWorkType(): Int = ordinal
}
