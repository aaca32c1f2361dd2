/*
 * Five-argument suspend lambda that maps a page of paging data with a FollowStateMapper built from
 * the view model and two sets of ids. invoke stores the page and both sets in a new instance and
 * runs it at once; the Unit argument is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package viewmodels

import androidx.paging.PagingData
import androidx.paging.map
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class PagedTopicFilterContinuation(
    private val viewModel: GalleryTopicViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(5, completion),
    Function5<PagingData<Any>, Set<Long>, Set<Long>, Unit, Continuation<Any?>, Any?> {

    private var pagingData: PagingData<Any>? = null
    private var topicIds: Set<Long>? = null
    private var filterIds: Set<Long>? = null

    override fun invoke(
        p1: PagingData<Any>,
        p2: Set<Long>,
        p3: Set<Long>,
        p4: Unit,
        continuation: Continuation<Any?>
    ): Any? {
        val cont = PagedTopicFilterContinuation(viewModel, continuation)
        cont.pagingData = p1
        cont.topicIds = p2
        cont.filterIds = p3
        return cont.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        com.meituan.privacy.a.G(result.value)
        val page = pagingData
        val topics = topicIds
        val filters = filterIds
        // page!! throws when invokeSuspend runs on an instance not set up through invoke; each run
        // hands the mapper a fresh IntRef.
        return page!!.map(
            FollowStateMapper(viewModel, topics, filters, kotlin.jvm.internal.Ref.IntRef(), null)
        )
    }
}
