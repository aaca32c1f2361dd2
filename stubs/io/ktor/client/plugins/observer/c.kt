// Stand-in for the compiled lambda the code builds under a short name (io.ktor.client.plugins.observer.c):
// kind 11 is the system-message list's paging source factory of PagedListViewModel.
package io.ktor.client.plugins.observer

import androidx.paging.PagingSource
import repositories.PageItem
import repositories.RepositoryPagingSource
import viewmodels.PagedListViewModel

class c(private val kind: Int, private val owner: Any) : () -> PagingSource<Int, PageItem> {
    override fun invoke(): PagingSource<Int, PageItem> = RepositoryPagingSource((owner as PagedListViewModel).repository, 1)
}
