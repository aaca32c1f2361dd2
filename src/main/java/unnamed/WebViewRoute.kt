/*
 * Serializable route whose url the web view destination decodes from arguments.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class WebViewRoute(val url: String)
