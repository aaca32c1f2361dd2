package compose.personal

/** The tabs of a personal page; the pager opens on PUBLIC_WORKS. */
enum class PersonalTab {
    PUBLIC_WORKS,
}
