/*
 * Builds a paging pipeline once in the constructor from a configuration object, a source factory
 * holding this view model, and a pager, then exposes the pager's flow as pagingFlow, cached in a
 * scope obtained for this view model.
 */
package viewmodels;

import androidx.lifecycle.ViewModel;

final public class PagedListViewModel extends ViewModel {
    public final repositories.AuthRepository repository;
    public final kotlinx.coroutines.flow.Flow pagingFlow;

    public PagedListViewModel(repositories.AuthRepository dataSourceFactory) {
        this.repository = dataSourceFactory;
        final androidx.paging.M0 pagingConfig = new androidx.paging.M0(20, 20, 20, false);
        final io.ktor.client.plugins.observer.c pagingSourceFactory = new io.ktor.client.plugins.observer.c(11, this);
        final androidx.paging.l0 pager = new androidx.paging.l0(
                new androidx.paging.L0(pagingSourceFactory, null), // pagingSourceFactory
                null,
                pagingConfig, // config
                null
        );
        final androidx.lifecycle.viewmodel.internal.a scope = androidx.lifecycle.T.i(this);
        // cachedIn shares one upstream among all collectors and replays the latest paging data to
        // a new collector, so a new subscriber does not start a fresh load while the scope is
        // alive.
        this.pagingFlow = androidx.paging.CachedPagingDataKt.cachedIn(pager.f, scope);
    }
}
