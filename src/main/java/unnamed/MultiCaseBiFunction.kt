/*
 * Packs several unrelated two-argument operations into one Function2 whose behavior is fixed by
 * caseId at construction. Each case casts payload and both arguments to the types it needs, so a
 * mismatch throws ClassCastException. Cases 0 and 1 turn a topic id into TopicDetail. Cases 2 to 4
 * forward payload to a composable call. Cases 5 to 8 copy HTTP header names and values. Cases 9
 * and 10 find the next delimiter and return its (index, length) or null. The remaining case is a
 * fold step that checks coroutine context elements against a collector.
 */
package unnamed

import androidx.compose.animation.core.H0
import compose.gallery.EmptyPlaceholderParams
import compose.utils.ItemProvider
import kotlin.coroutines.CoroutineContext
import okhttp3.Request

class MultiCaseBiFunction(
    @JvmField val caseId: Int,
    @JvmField val payload: Any?
) : Function2<Any?, Any?, Any?> {
    /**
     * The first argument is discarded, so both constructors yield the same function.
     */
    constructor(ignored: Int, caseId: Int, payload: Any?) : this(caseId, payload)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // index is read only by case 10, where it stays 0 when the offset is negative; result
        // stays null for cases 9 and 10 when nothing is found.
        var index = 0
        var result: Any? = null
        val payload = this.payload
        return when (caseId) {
            0 -> {
                val topicId = p1 as String
                val dest = TopicDetail(topicId)
                // Case 0 navigates through A.n directly, while case 1 passes the destination to a
                // callback instead.
                androidx.navigation.A.n(payload as androidx.navigation.A, dest)
                Unit
            }
            1 -> {
                val topicId = p1 as String
                val dest = TopicDetail(topicId)
                (payload as (Any?) -> Any?).invoke(dest)
                Unit
            }
            2 -> {
                val composer = p1 as androidx.compose.runtime.p
                p2 as Int
                val changed = androidx.compose.runtime.d.a0(1)
                _COROUTINE.a.i(payload as androidx.compose.ui.q, composer, changed)
                Unit
            }
            3 -> {
                val composer = p1 as androidx.compose.runtime.p
                p2 as Int
                val changed = androidx.compose.runtime.d.a0(1)
                com.huawei.secure.android.common.ssl.util.c.b(payload as ItemProvider, composer, changed)
                Unit
            }
            4 -> {
                val composer = p1 as androidx.compose.runtime.p
                p2 as Int
                val changed = androidx.compose.runtime.d.a0(1)
                com.meituan.privacy.a.a(payload as EmptyPlaceholderParams, composer, changed)
                Unit
            }
            5 -> {
                val key = p1 as String
                val values = p2 as List<*>
                val headers = io.ktor.http.HttpHeaders
                // Content-Length and Content-Type are never forwarded. For key "Accept" with
                // values ["a", "b"], where the key is not in the k.a set, the callback receives
                // ("Accept", "a,b").
                if ("Content-Length" != key && "Content-Type" != key) {
                    // A key in the k.a set sends each value as its own call, so repeated headers
                    // stay separate.
                    val shouldDuplicate = io.ktor.client.engine.k.a.contains(key)
                    val callback = payload as MultiCaseBiFunction
                    if (shouldDuplicate) {
                        for (slot in values) {
                            callback.invoke(key, slot as String)
                        }
                    } else {
                        // Cookie values are joined with "; " and every other header's values with
                        // ",".
                        val separator = if ("Cookie" == key) "; " else ","
                        callback.invoke(key, values.joinToString(separator))
                    }
                }
                Unit
            }
            6 -> {
                val name = p1 as String
                val value = p2 as String
                val headers = io.ktor.http.HttpHeaders
                // OkHttp's addHeader appends rather than replaces, so earlier values for the same
                // name are kept.
                if (name != "Content-Length") {
                    (payload as Request.Builder).addHeader(name, value)
                }
                Unit
            }
            7 -> {
                val mapKey = p1 as String
                val values = p2 as List<String>
                (payload as io.ktor.http.F).i.x0(mapKey, values)
                Unit
            }
            8 -> {
                val name = p1 as String
                val values = p2 as List<String>
                (payload as H0).x0(name, values)
                Unit
            }
            9 -> {
                // Finds the next single-character delimiter at or after the start index.
                val text = p1 as CharSequence
                val offset = p2 as Int
                // Every delimiter is one character, so a hit always yields length 1. With text
                // "a,b", payload [','] and offset 0 the result is Pair(1, 1).
                val hit = text.indexOfAny(payload as CharArray, offset, false)
                if (hit >= 0) {
                    result = Pair(hit, 1)
                }
                result
            }
            10 -> {
                // Finds the next of several string delimiters at or after the start index.
                val body = p1 as CharSequence
                val offset = p2 as Int
                val variants = payload as Collection<String>
                var found: Pair<Int, String>? = null
                // A single variant uses a plain indexOf. Several variants are scanned position by
                // position instead.
                if (variants.size == 1) {
                    val chosen = variants.single()
                    val hit = body.indexOf(chosen, offset)
                    if (hit >= 0) {
                        found = Pair(hit, chosen)
                    }
                } else {
                    index = if (offset >= 0) offset else index
                    // IntRange always has step 1, so the loop moves forward from the offset up to
                    // and including body.length.
                    val range = IntRange(index, body.length)
                    val dir = range.step
                    val finish = range.last
                    if (dir > 0 && index <= finish || dir < 0 && finish <= index) {
                        while (true) {
                            val match = if (body is String) {
                                // At each position the first variant in collection order wins, not
                                // the longest. With variants ["a", "ab"] and body "xab", the
                                // result is Pair(1, 1).
                                variants.firstOrNull { it.regionMatches(0, body, index, it.length, false) }
                            } else {
                                variants.firstOrNull { it.regionMatches(0, body, index, it.length, false) }
                            }
                            if (match != null) {
                                found = Pair(index, match)
                                break
                            }
                            if (index == finish) break
                            index += dir
                        }
                    }
                }
                if (found != null) {
                    result = Pair(found.first, found.second.length)
                }
                result
            }
            else -> {
                // Counts context elements shared with the collector; a foreign element yields Int.MIN_VALUE.
                var sum = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                // The element for the same key is looked up in payload's e map, so each element is
                // compared with what the collector holds.
                val collected = (payload as kotlinx.coroutines.flow.internal.z).e[key]
                if (key === kotlinx.coroutines.z.b) {
                    val collectJob = collected as kotlinx.coroutines.i0?
                    var chain = element as kotlinx.coroutines.i0?
                    while (chain != null) {
                        // The walk climbs parents through p0.b_3 until it reaches the collector's
                        // i0 or an element that is not an internal.o.
                        if (chain === collectJob || chain !is kotlinx.coroutines.internal.o) {
                            result = chain
                            break
                        }
                        val step = kotlinx.coroutines.p0.b_3.get(chain) as kotlinx.coroutines.p?
                        chain = step?.parent
                    }
                    // The walk can also end with null. That throws only when the collector holds a
                    // non-null value, since null equals null.
                    if (result !== collectJob) {
                        throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $result, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    }
                    if (collectJob != null) {
                        sum++
                    }
                } else if (element !== collected) {
                    // Int.MIN_VALUE keeps the sum far below any real count even after later
                    // increments. A matching element instead adds one, so 2 becomes 3.
                    sum = Int.MIN_VALUE
                } else {
                    sum++
                }
                sum
            }
        }
    }
}
