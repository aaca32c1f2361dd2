/*
 * Builds the content for one grid position: p2 is the index, p3 the composer and p4 the change
 * bits, while p1 is not read. It fetches the WorkItem at that index, caches an OpenWorkAction and
 * a kind-0 ActionLambda in the composer, and passes the item, both transitions and both functions
 * to b.c. A null item emits nothing.
 */
package compose

class StaggeredItemContent(
    private val items: compose.utils.PagingItems,
    private val enterTransition: androidx.compose.animation.w0,
    private val exitTransition: androidx.compose.animation.o,
    private val key: Long,
    private val onClick: Function1<Any?, Any?>,
    private val viewModel: viewmodels.WorksViewModel,
    private val tracker: utils.StatisticsReporter
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
                    val idx = (p2 as Number).toInt()
                    val composer = p3 as androidx.compose.runtime.p
                    var changed = (p4 as Number).toInt()

                    // If bits 16 and 32 are both clear, d(idx) decides which one is set: true sets
                    // 32 and false sets 16.
                    if ((changed and 48) == 0) {
                        changed = changed or (if (composer.d(idx)) 32 else 16)
                    }

                    // The mask 145 tests bits 128, 16 and 1: changed = 144 is skipped when z() is
                    // true, while 145 or 32 never is.
                    if ((changed and 145) == 144 && composer.z()) {
                        composer.N()
                    } else {
                        val item = items.get(idx) as repositories.WorkItem?
                        if (item != null) {
                            composer.T(1666516082)
                            val needRebuild = composer.h(item)
                            // indexBits == 32 forces both handlers to be rebuilt; for example, p4
                            // = 0 with d(idx) true gives changed = 32.
                            val indexBits = changed and 112
                            // Boolean or evaluates both sides, so h, e and f are each called on
                            // every pass even when an earlier check is already true.
                            val itemChanged = needRebuild or (indexBits == 32)
                            val keyChanged = itemChanged or composer.e(key)
                            val hasChanged = keyChanged or composer.f(onClick)

                            var clickHandler = composer.I()
                            val empty = androidx.compose.runtime.l.a
                            if (hasChanged || clickHandler == empty) {
                                clickHandler = OpenWorkAction(
                                    item,
                                    idx,
                                    key,
                                    onClick
                                )
                                composer.d0(clickHandler)
                            }
                            val cachedClick = clickHandler as Function0<*>
                            composer.p(false)

                            composer.T(1666532449)
                            val itemChanged2 = composer.h(viewModel) or composer.h(item)
                            val trackerChanged = itemChanged2 or composer.h(tracker) or (indexBits == 32)

                            var longClickHandler = composer.I()
                            if (trackerChanged || longClickHandler == empty) {
                                // This handler is ActionLambda kind 0, which passes a
                                // ToggleStatusTask to E.x and reports the negated isILiked
                                // together with this index.
                                longClickHandler = ActionLambda(
                                    viewModel,
                                    item,
                                    tracker,
                                    idx
                                )
                                composer.d0(longClickHandler)
                            }
                            val cachedLongClick = longClickHandler as Function0<*>
                            composer.p(false)

                            kotlin.math.b.c(
                                item,
                                enterTransition,
                                exitTransition,
                                cachedClick,
                                cachedLongClick,
                                composer,
                                0
                            )
                        }
                    }
                    return Unit
    }
}
