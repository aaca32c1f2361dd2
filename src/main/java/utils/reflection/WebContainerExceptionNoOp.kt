/*
 * Implements the web container exception service with every method body empty. Horn failures,
 * callback counts and parse errors, jump, plugin, response and SSL failures, URL loads, script
 * intercept counts, creation starts, kernel resource errors and container errors are all accepted
 * and discarded, so no call here has any effect or throws.
 */
package utils.reflection

import com.sankuai.titans.statistics.impl.container.HornCallBackCount
import com.sankuai.titans.statistics.impl.container.HornParseException
import com.sankuai.titans.statistics.impl.container.JavaScriptInterceptCount
import com.sankuai.titans.statistics.impl.container.JumpExceptionInfo
import com.sankuai.titans.statistics.impl.container.PluginInfo
import com.sankuai.titans.statistics.impl.container.ResponseFailInfo
import com.sankuai.titans.statistics.impl.container.SSLFailInfo
import com.sankuai.titans.statistics.impl.container.WebContainerExceptionService
import com.sankuai.titans.statistics.impl.container.WebContainerInfo
import com.sankuai.titans.statistics.impl.container.WebKernelException

/**
 * Several methods take the same WebContainerInfo type, yet none reads it.
 */
class WebContainerExceptionNoOp : WebContainerExceptionService {
    override fun hornWebViewFailure(webContainerInfo: WebContainerInfo) {}

    override fun hornCallbackCount(hornCallBackCount: HornCallBackCount) {}

    /**
     * The exception object passed in is neither thrown nor logged.
     */
    override fun hornParseException(e: HornParseException) {}

    override fun jumpException(jumpExceptionInfo: JumpExceptionInfo) {}

    override fun pluginException(pluginInfo: PluginInfo) {}

    override fun responseFailure(responseFailInfo: ResponseFailInfo) {}

    override fun sslFailure(sslFailInfo: SSLFailInfo) {}

    override fun webLoadURL(webContainerInfo: WebContainerInfo) {}

    override fun javaScriptInterceptCount(javaScriptInterceptCount: JavaScriptInterceptCount) {}

    override fun webCreateStart(webContainerInfo: WebContainerInfo) {}

    override fun webKernelResourceException(e: WebKernelException) {}

    override fun containerException(webContainerInfo: WebContainerInfo) {}
}
