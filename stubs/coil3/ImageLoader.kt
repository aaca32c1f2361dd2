// Stand-in for Coil's ImageLoader and its Builder (Coil is not served here): the components it
// fetches with (the fetcher factories added in components { }); images are shown as placeholders
// (coil3.compose.l), so nothing loads through it yet.
package coil3

import android.content.Context

/**
 * Unlike Coil's ImageLoader, this one has no enqueue or execute, so no request ever runs through
 * it.
 */
class ImageLoader private constructor(val context: Context, val fetcherFactories: List<Any>, val serviceLoaderEnabled: Boolean) {
    class Builder(private val context: Context) {
        private val factories = mutableListOf<Any>()
        internal var serviceLoaderEnabled = true

        fun components(block: ComponentRegistry.() -> Unit): Builder = apply { ComponentRegistry(factories).block() }

        fun build(): ImageLoader = ImageLoader(context, factories.toList(), serviceLoaderEnabled)
    }

    /** What components { } adds to: fetcher factories, in the order added. */
    class ComponentRegistry internal constructor(private val factories: MutableList<Any>) {
        fun add(factory: Any) {
            factories.add(factory)
        }
    }
}

/** Whether components found by the service loader are added too; off keeps only the given ones. */
fun ImageLoader.Builder.serviceLoaderEnabled(enabled: Boolean): ImageLoader.Builder = apply { serviceLoaderEnabled = enabled }
