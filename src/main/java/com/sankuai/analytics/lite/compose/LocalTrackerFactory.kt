package com.sankuai.analytics.lite.compose

import androidx.compose.runtime.Q0
import androidx.compose.runtime.internal.a as ComposableLambda
import androidx.compose.runtime.p
import com.sankuai.analytics.lite.TrackerFactory
import utils.StatisticsReporter

/** The tracker factory of the content below: by default each reporter writes to the statistics channel. */
object LocalTrackerFactory {
    /**
     * The default applies where no factory is provided above. It passes null as the reporter's
     * second argument.
     */
    @JvmField val a = Q0 { TrackerFactory { StatisticsReporter(it, null) } }

    /** Composes [content] with [factory] as its tracker factory. */
    @JvmStatic fun a(factory: TrackerFactory, content: ComposableLambda?, composer: p, changed: Int) {
        // A null content composes nothing under the provided factory.
        androidx.compose.runtime.d.a(a.a(factory), { c: p, f: Int -> content?.n(c, f) }, composer, 0)
    }
}
