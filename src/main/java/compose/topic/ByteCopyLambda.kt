/*
 * Serves two unrelated jobs chosen by mode, with the three fields reused. In mode 0 they hold the
 * ItemProvider, the per-item content function and a value for TopicGridItem. In mode 1 they hold
 * the shared byte counter, the target channel and the byte cap. Each secondary constructor sets
 * mode and these field roles together, so the casts in invoke match the values that were stored.
 */
package compose.topic

import androidx.compose.foundation.lazy.staggeredgrid.d
import compose.ItemProviderLambda
import compose.utils.ItemProvider
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import kotlin.jvm.internal.Ref

/**
 * 按 [mode] 区分两种用法的 Lambda：
 * - mode=0：按 [ItemProvider] 的条目数向瀑布流添加列表项，并在末尾追加一项；
 * - mode=1：把 ByteBuffer 中的字节写入通道，累计写入量不超过 [hasExpiryTimestamp]。
 */
class ByteCopyLambda private constructor(
    val mode: Int,
    val usageContext: Any,
    val flowKey: Any,
    val hasExpiryTimestamp: Long
) : Function1<Any?, Unit> {

    /** mode=1：[counter] 记录已写入的字节数，[channel] 为写入目标 */
    constructor(limit: Long, counter: Ref.LongRef, channel: WritableByteChannel) : this(
        1,
        counter,
        channel,
        limit
    )

    /** mode=0：绑定条目提供者与单项内容函数 */
    constructor(itemProvider: ItemProvider, flowKby: Function1<Any?, Any?>, crossThreadCache: Long) : this(
        0,
        itemProvider,
        flowKby,
        crossThreadCache
    )

    override fun invoke(arg: Any?) {
        if (mode == 0) {
            val grid = arg as d
            val itemProvider = usageContext as ItemProvider
            val count = itemProvider.itemCount()
            val item = TopicGridItem(
                itemProvider,
                flowKey as Function1<Any?, Any?>,
                hasExpiryTimestamp
            )
            d.p(grid, count, null, androidx.compose.runtime.internal.a(651996090, item, true), 14)
            val footer = ItemProviderLambda(itemProvider, 3)
            d.o(grid, androidx.compose.runtime.internal.a(-967709311, footer, true))
            return
        }

        val src = arg as ByteBuffer
        val ref = usageContext as Ref.LongRef
        // Bytes still allowed under the cap. For example, a cap of 100 with 90 already counted
        // gives 10.
        val filtered = hasExpiryTimestamp - ref.element
        val remaining = src.remaining().toLong()
        val wrapped = flowKey as WritableByteChannel

        // If the buffer holds more than is allowed (say 10 allowed and 30 remaining), the limit is
        // cut to position plus 10 so only 10 bytes go out. The limit is then restored, leaving 20
        // bytes unread in src.
        if (filtered < remaining) {
            val limit = src.limit()
            src.limit(src.position() + filtered.toInt())
            while (src.hasRemaining()) {
                wrapped.write(src)
            }
            src.limit(limit)
            ref.element += filtered
        } else {
            // Otherwise the whole buffer is drained, and the counter grows by the sum of what each
            // write call returns.
            var remainingFlag = 0L
            while (src.hasRemaining()) {
                remainingFlag += wrapped.write(src).toLong()
            }
            ref.element += remainingFlag
        }
    }
}
