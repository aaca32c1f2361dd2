package app.network

import android.content.Context
import com.sankuai.alvevex.ApplicationHolder
import com.sankuai.alvevex.MainApplication
import com.sankuai.magicbrush.KoinDefinitions
import compose.gallery.GalleryTab
import compose.personal.PersonalTab
import models.Workflow
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.a
import org.koin.dsl.module
import viewmodels.HistoryViewModel
import viewmodels.ListViewModel
import viewmodels.MineViewModel
import viewmodels.PagedListViewModel
import viewmodels.PagedViewModel
import viewmodels.PermissionViewModel
import viewmodels.SearchViewModel
import viewmodels.StatusViewModel
import viewmodels.TabViewModel
import viewmodels.TabViewModel2
import viewmodels.TaskListViewModel
import viewmodels.TaskViewModel
import viewmodels.UploadViewModel
import viewmodels.UserFollowViewModel

/**
 * The view models the screens look up through Koin (koinViewModel), a new one per lookup as Koin's
 * view-model definitions are: KoinDefinitions kinds 4 to 14 build the app's, registered in the
 * lowered form SwitchFunction1 case 3 registers its singletons by; the tab view models take their
 * tab as the lookup's parameter (showGallery, PublicWorksPage), the creation form's its workflow
 * (CreationButtons), with the application handed on in the ApplicationHolder nothing else creates; and the
 * profile edit view model the personal-info page (compose.personal.PersonalInfoScreen) looks up, and the
 * workflow page's gallery view model by the workflow's id (unnamed.PlainScreens.viewer).
 */
object ViewModelModule {
    val module = module {
        // The list order fixes each class's KoinDefinitions kind. Index 0 (MineViewModel) gets
        // kind 4, and index 10 (UserFollowViewModel) gets kind 14. Inserting or reordering shifts
        // every later kind.
        listOf(MineViewModel::class, SearchViewModel::class, HistoryViewModel::class, PagedViewModel::class, TaskViewModel::class,
                TaskListViewModel::class, StatusViewModel::class, ListViewModel::class, PermissionViewModel::class,
                PagedListViewModel::class, UserFollowViewModel::class).forEachIndexed { index, type ->
            a(FactoryInstanceFactory(org.koin.core.definition.a(org.koin.core.registry.a.c, type, null, KoinDefinitions(4 + index), Kind.Factory)))
        }
        // The tab arrives as the lookup's parameter. A lookup without a GalleryTab parameter fails
        // to resolve.
        factory { (tab: GalleryTab) -> TabViewModel2(tab, get(), get()) }
        factory { (tab: PersonalTab) -> TabViewModel(tab, get()) }
        // A single, so there is one ApplicationHolder per container. The cast throws if the bound
        // Context is not a MainApplication.
        single { ApplicationHolder(get<Context>() as MainApplication) }
        // The workflow comes from the lookup's parameters. Each lookup builds a new view model for
        // it.
        factory { (workflow: Workflow) -> UploadViewModel(workflow, get(), get(), get()) }
        factory { viewmodels.ProfileEditViewModel(get(), get(), get()) }
        // The id parameter is the workflow's id. Each lookup builds a new view model.
        factory { (id: String) -> viewmodels.GalleryViewModel(id, get(), get()) }
    }
}
