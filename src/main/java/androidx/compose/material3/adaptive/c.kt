package androidx.compose.material3.adaptive

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow of [source]'s values through the collector hub [b]; the code builds only kind 2
 * (viewmodels.ValidatedInput's picked file path), which forwards the values that are not null (b kind 7).
 */
class c(@JvmField val source: Flow<Any?>, @JvmField val kind: Int) : Flow<Any?> {
    /**
     * Each collection wraps its own collector in a new b of mode 7, so two collections share no
     * wrapper.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) = source.collect(b(collector, 7))
}
