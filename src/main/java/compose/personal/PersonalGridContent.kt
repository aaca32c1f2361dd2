/*
 * Fills a staggered grid scope in one of two modes, and the secondary constructor that built the
 * object decides which. Kind 0 registers itemCount entries from an ItemProvider, and each entry's
 * composable is a PagerContent. Kind 1 registers one entry per list element using
 * StaggeredGridItemContent, then adds a SpacerLambda after them. Both constructors store their
 * arguments in the same loosely typed private fields, and invoke casts them back according to
 * kind. A field's meaning therefore depends on which constructor ran. The primary constructor is
 * private, so kind can only be 0 or 1.
 */
package compose.personal

import androidx.compose.animation.w0
import androidx.compose.foundation.layout.j0
import compose.SpacerLambda
import compose.creation.ItemsLambda
import compose.creation.PagerContent
import compose.utils.ItemProvider
import compose.workflow.StaggeredGridItemContent
import models.UserInfo
import unnamed.SwitchFunction1
import utils.StatisticsReporter
import viewmodels.HistoryViewModel
import viewmodels.TabViewModel

/**
 * Fields are typed Any? so both secondary constructors can share them; only invoke reads them, and
 * it relies on kind to cast each one back.
 */
class PersonalGridContent private constructor(
    private val source: Any?,
    private val state: Any?,
    private val repository: Any?,
    private val content: Function1<*, *>,
    private val callback: Any?,
    private val host: Any?,
    private val reporter: StatisticsReporter,
    private val kind: Int
) : Function1<androidx.compose.foundation.lazy.staggeredgrid.d, Unit> {

    /**
     * Kind 0 setup: source holds the ItemProvider, state the w0 value, repository the pager d
     * value, callback the cio a value and host the TabViewModel.
     */
    constructor(
        source: ItemProvider,
        state: w0,
        repository: androidx.compose.foundation.pager.d,
        content: Function1<*, *>,
        callback: io.ktor.http.cio.a,
        host: TabViewModel,
        reporter: StatisticsReporter
    ) : this(
        source = source,
        state = state,
        repository = repository,
        content = content,
        callback = callback,
        host = host,
        reporter = reporter,
        kind = 0
    ) {
        PersonalTab.PUBLIC_WORKS
    }

    /**
     * Kind 1 setup reuses the same slots under unrelated names: source holds the list, state the
     * HistoryViewModel, repository the nullable UserInfo, content the item function, callback the
     * long-click function and host the j0 value later given to SpacerLambda.
     */
    constructor(
        temp: List<*>,
        vm: HistoryViewModel,
        listener: UserInfo?,
        item: Function1<*, *>,
        longClick: Function1<*, *>,
        reporter: StatisticsReporter,
        phantom: j0
    ) : this(
        source = temp,
        state = vm,
        repository = listener,
        content = item,
        callback = longClick,
        host = phantom,
        reporter = reporter,
        kind = 1
    )

    override fun invoke(staggeredGridScope: androidx.compose.foundation.lazy.staggeredgrid.d): Unit {
        // Any kind other than 0 takes the list path, but only 0 and 1 can occur because the
        // primary constructor is private.
        when (kind) {
            0 -> {
                val provider = source as ItemProvider
                // The count is read once each time invoke runs, and that value is what d.p
                // receives.
                val count = provider.itemCount()
                PersonalTab.PUBLIC_WORKS
                // Key lambda built from the same provider, passed to d.p together with the count.
                val key = SwitchFunction1(provider)
                val scrollCallback = callback as io.ktor.http.cio.a
                val tabViewModel = host as TabViewModel
                val animationState = state as w0
                val pagerState = repository as androidx.compose.foundation.pager.d
                // PagerContent receives every kind 0 field plus the reporter, so these values
                // reach the item composable wrapped below.
                val itemContent = PagerContent(
                    provider,
                    animationState,
                    pagerState,
                    content,
                    scrollCallback,
                    tabViewModel,
                    reporter
                )
                // The item content is wrapped by runtime.internal.a with a fixed integer and true
                // before d.p receives it along with the scope, count and key; the trailing 12 is
                // passed through as given.
                androidx.compose.foundation.lazy.staggeredgrid.d.p(
                    staggeredGridScope,
                    count,
                    key,
                    androidx.compose.runtime.internal.a(129607015, itemContent, true),
                    12
                )
            }

            else -> {
                // With kind 1 this cast holds, since the second constructor accepts only a List
                // for this slot.
                val list = source as List<*>
                val size = list.size
                // ItemsLambda(1, list) becomes the key argument of the interval built below.
                val key = ItemsLambda(1, list)
                val historyViewModel = state as HistoryViewModel
                // Both content and callback are cast to (Long) -> Unit further down, so the item
                // and longClick functions given to the constructor must take a Long.
                val onLongClick = callback as Function1<*, *>
                // UserInfo may be null and is passed on unchanged.
                val userInfo = repository as UserInfo?
                val itemContent = StaggeredGridItemContent(
                    list as List<models.Workflow>,
                    list,
                    historyViewModel,
                    userInfo,
                    content as (Long) -> Unit,
                    onLongClick as (Long) -> Unit,
                    reporter
                )
                val composableItem = androidx.compose.runtime.internal.a(-886456479, itemContent, true)
                // The interval gets the key lambda and the wrapped item content, with null in its
                // other two slots.
                val interval = androidx.compose.foundation.lazy.staggeredgrid.c(null, key, null, composableItem)
                // Unlike kind 0, the list entries go through the scope's a.a with the list size
                // instead of through d.p; an empty list passes a size of 0.
                staggeredGridScope.a.a(size, interval)
                val padding = host as j0
                // SpacerLambda takes the j0 value kept in host and is passed to d.o only after the
                // list interval, so it follows the items in registration order.
                val spacer = SpacerLambda(padding, 1)
                androidx.compose.foundation.lazy.staggeredgrid.d.o(
                    staggeredGridScope,
                    androidx.compose.runtime.internal.a(955535420, spacer, true)
                )
            }
        }
    }
}
