package unnamed

import kotlinx.serialization.Serializable

/**
 * The preview screen's route (the graph registers it as PreviewRoute): the string the preview
 * shows, read back as field a.
 */
@Serializable
data class FeedTab(val a: String)

/** The name the nav graph registers the preview destination under. */
typealias PreviewRoute = FeedTab
