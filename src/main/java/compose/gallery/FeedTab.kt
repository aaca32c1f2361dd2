package compose.gallery

/** The gallery's tabs as the feed screens name them: the same type as [GalleryTab]. */
typealias FeedTab = GalleryTab

/** The gallery pager's tabs as the gallery screen names them: the same type as [GalleryTab]. */
typealias Tab = GalleryTab
