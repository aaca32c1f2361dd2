/*
 * Sends analytics events for a page, either straight to a statistics channel or through a wrapper
 * that adds computed custom parameters and then delegates. The (page key, channel name)
 * constructor sets mode 1 and writes to the named channel, or to the default channel when no name
 * is given. The wrapping constructor sets mode 0 and keeps the inner reporter in pageKey. Wrappers
 * can be stacked, and each adds its parameters before passing the event inward.
 */
package utils

import com.meituan.android.common.statistics.Statistics
import com.meituan.android.common.statistics.channel.Channel
import com.sankuai.analytics.lite.data.EventType

class StatisticsReporter {
    val pageKey: Any?
    val customParams: (() -> Map<String, Any?>)?
    val channel: Any?

    // 0: wraps another reporter and merges custom params; 1: writes to the statistics channel
    val mode: Int

    constructor(pageInfoKey: String, pageChannel: String?) {
        mode = 1
        pageKey = pageInfoKey
        channel = pageChannel?.let { Statistics.getChannel(it) } ?: Statistics.getChannel()
        customParams = null
    }

    constructor(reporter: StatisticsReporter, customParams: () -> Map<String, Any?>) {
        mode = 0
        pageKey = reporter
        channel = null
        this.customParams = customParams
    }

    fun report(
        eventType: EventType,
        action: String?,
        custom: Map<String, Any?>?,
        requestId: String?
    ) {
        if (mode == 0) {
            val auto: Map<String, Any?> = customParams!!.invoke()
            val userCustom = custom?.get("custom") as? Map<String, Any?> ?: emptyMap()
            // Caller keys win over computed ones. With auto {a=1,b=2} and custom {custom={b=3}},
            // merged is {a=1,b=3}. Other top-level entries of custom are kept, and its custom
            // entry is replaced by merged.
            val merged = auto + userCustom
            val finalCustom = (custom ?: emptyMap()) + mapOf("custom" to merged)
            val inner = pageKey as StatisticsReporter
            inner.report(eventType, action, finalCustom, requestId)
            return
        }
        val pageName = pageKey as String
        // Page events require a requestId, and model and business events require an action but
        // default a missing requestId to empty. Any other event type is dropped.
        when (eventType) {
            EventType.PAGE_VIEW -> (channel as Channel).writePageView(pageName, requestId!!, custom)
            EventType.PAGE_DISAPPEAR -> (channel as Channel).writePageDisappear(pageName, requestId!!, custom)
            EventType.MODEL_VIEW -> (channel as Channel).writeModelView(pageName, action!!, custom, requestId ?: "")
            EventType.MODEL_CLICK -> (channel as Channel).writeModelClick(pageName, action!!, custom, requestId ?: "")
            EventType.MODEL_EDIT -> (channel as Channel).writeModelEdit(pageName, action!!, custom, requestId ?: "")
            EventType.ORDER_SUBMIT -> (channel as Channel).writeBizOrder(pageName, action!!, custom, requestId ?: "")
            EventType.PAY_SUBMIT -> (channel as Channel).writeBizPay(pageName, action!!, custom, requestId ?: "")
            else -> {}
        }
    }

    /** The gallery pager's page change: a model view of the page's index (the screen reports each change once). */
    fun onPageSelected(page: Int) = report(EventType.MODEL_VIEW, "page", mapOf("custom" to mapOf("index" to page)), null)
}
