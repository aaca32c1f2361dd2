/*
 * Implements the bridge reporting service with every method body empty, so bridge start,
 * exception, callback-failure and timing reports are accepted and dropped.
 */
package utils.reflection

import com.sankuai.titans.statistics.impl.bridge.BridgeCallFailInfo
import com.sankuai.titans.statistics.impl.bridge.BridgeCallInfo
import com.sankuai.titans.statistics.impl.bridge.BridgeExceptionInfo
import com.sankuai.titans.statistics.impl.bridge.BridgeReportService
import com.sankuai.titans.statistics.impl.bridge.BridgeTimingInfo

class BridgeReportNoOp : BridgeReportService {
    override fun bridgeExecStart(bridgeCallInfo: BridgeCallInfo) {}

    override fun bridgeException(bridgeExceptionInfo: BridgeExceptionInfo) {}

    override fun bridgeCallbackFail(bridgeCallFailInfo: BridgeCallFailInfo) {}

    /**
     * The timestamp is ignored like the timing info itself.
     */
    override fun nativeBridgeTiming(bridgeTimingInfo: BridgeTimingInfo, timestamp: Long) {
    }
}
