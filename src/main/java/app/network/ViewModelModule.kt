package app.network

import compose.gallery.GalleryTab
import org.koin.dsl.module
import viewmodels.TabViewModel2

/** The view models that screens resolve through koinViewModel with parameters: a gallery tab's (showGallery, parametersOf(tab)). */
object ViewModelModule {
    val module = module {
        factory { params -> TabViewModel2(params.get<GalleryTab>(), get(), get()) }
    }
}
