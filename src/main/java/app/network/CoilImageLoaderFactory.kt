/*
 * Builds Coil's singleton image loader with service-loader discovery turned off, so its only
 * network fetcher is the one sending image requests through the Koin HttpClient and its plugins.
 */
package app.network

import android.content.Context
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.network.ktor3.KtorNetworkFetcherFactory
import coil3.serviceLoaderEnabled
import io.ktor.client.HttpClient
import org.koin.core.context.GlobalContext

class CoilImageLoaderFactory : SingletonImageLoader.Factory {
    override fun newImageLoader(context: Context): ImageLoader {
        return ImageLoader.Builder(context)
            .serviceLoaderEnabled(false)
            .components {
                // Koin must be started before the first image load, because GlobalContext.get()
                // throws otherwise.
                add(KtorNetworkFetcherFactory(GlobalContext.get().get<HttpClient>()))
            }
            .build()
    }
}
