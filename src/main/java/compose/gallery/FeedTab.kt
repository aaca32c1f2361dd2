package compose.gallery

/** The gallery's tabs as the feed screens name them: the same type as [GalleryTab]. */
typealias FeedTab = GalleryTab
