package app.network

import kotlinx.serialization.json.JsonBuilder

/**
 * Configuration blocks for the app's Json instances, by [kind]. Kind 4 (compose.personal.ValueFactory
 * kind 8) skips unknown keys, as the app's other Json instances (MediaUrls, GalleryApiClient) do.
 */
class JsonBuilderAction(private val kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        // Every kind gets this setting, so decoding does not fail on response keys that the models
        // do not declare.
        builder.ignoreUnknownKeys = true
    }
}
