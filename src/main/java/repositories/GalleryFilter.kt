package repositories

/** Narrows a gallery list; any filter lists the user's own works. */
enum class GalleryFilter { MINE }

/** The gallery filter under the name the list view model's entry loader gives it. */
typealias WorkSource = GalleryFilter
