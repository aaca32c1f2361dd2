/*
 * Implements one FlowCollector whose behaviour depends on kind, and reuses the same five
 * constructor slots for different types in each branch. With kind 0, an incoming event starts a
 * pull-to-refresh: it sets the shared refreshing flag, launches a preload and animates the
 * indicator. With any other kind, it converts the value into content and forwards it to a
 * downstream collector.
 */
package compose.message

import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.MutableState
import compose.common.StateHolder
import compose.utils.ItemProvider
import app.network.DiContext
import java.nio.charset.Charset
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MessageCollector(
    val source: Any?,
    val dataSource: Any?,
    val auxiliary: Any?,
    val extra: Any?,
    val payload: Any?,
    val kind: Int
) : FlowCollector<Any?> {
    /**
     * Each slot is cast when it is used, so a constructor argument of the wrong type for the
     * chosen kind fails with ClassCastException only when emit runs.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                value as StateHolder
                @Suppress("UNCHECKED_CAST")
                val isRefreshing = payload as MutableState<Boolean>
                // The flag is set before anything is launched, so events that arrive while a
                // refresh is running are ignored until resetRefresh clears it.
                if (!isRefreshing.value) {
                    isRefreshing.value = true
                    val itemProvider = dataSource as ItemProvider
                    val repository = auxiliary as DiContext
                    (source as CoroutineScope).launch {
                        PreloadEffect(itemProvider, repository)
                    }
                    val refreshState = extra as PullToRefreshState
                    refreshState.animateToThreshold()
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val downstream = source as FlowCollector<Any?>
                val extension = value as io.ktor.serialization.kotlinx.json.j
                val charset = auxiliary as Charset
                // Content is built only when the charset is UTF-8 and the extra's a equals
                // Flow::class. For example, with an ISO-8859-1 charset this takes the null branch.
                val content = if (charset == Charsets.UTF_8 &&
                    (extra as io.ktor.util.reflect.a).a == kotlinx.coroutines.flow.Flow::class
                ) {
                    val elementTypeInfo = coil3.network.g.f(extra)
                    val serializer = android.support.v4.media.session.f.F(extension.a_3.b, elementTypeInfo)
                    io.ktor.http.content.a(
                        io.ktor.serialization.kotlinx.json.h(
                            extension,
                            payload,
                            serializer,
                            charset,
                            null
                        ),
                        io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.e.C(
                            dataSource as io.ktor.http.i,
                            charset
                        )
                    )
                } else {
                    null
                }
                // Null is forwarded as well, so the downstream collector receives exactly one
                // emission per input value.
                downstream.emit(content)
            }
        }
    }
}
