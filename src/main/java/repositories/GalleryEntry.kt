package repositories

/** One row of the gallery's mixed list: a work, a task or an ad. */
sealed class GalleryEntry
