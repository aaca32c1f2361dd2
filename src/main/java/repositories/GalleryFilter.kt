package repositories

/** Narrows a gallery list; any filter lists the user's own works. */
enum class GalleryFilter { MINE }
