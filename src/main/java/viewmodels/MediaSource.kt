package viewmodels

/** A work as the gallery detail feed pages through it (ListViewModel): the work's detail. */
typealias MediaSource = repositories.GalleryWorkDetail
