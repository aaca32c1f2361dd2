// Stand-in for Coil's SingletonImageLoader: the process's one ImageLoader, made on first use by the
// factory set with setSafe.
package coil3

import android.content.Context

object SingletonImageLoader {
    fun interface Factory {
        fun newImageLoader(context: Context): ImageLoader
    }

    private var factory: Factory? = null
    private var loader: ImageLoader? = null

    @Synchronized
    fun setSafe(factory: Factory) {
        if (loader == null) this.factory = factory
    }

    /**
     * With no factory set, this builds a default loader; unlike Coil, it never checks whether the
     * Application implements Factory.
     */
    @Synchronized
    fun get(context: Context): ImageLoader =
        loader ?: (factory?.newImageLoader(context) ?: ImageLoader.Builder(context).build()).also { loader = it }
}
