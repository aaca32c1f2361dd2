/*
 * Checks bridge calls for well-formed protocol fields and reports the malformed ones. A call
 * passes only when method, callbackId and args are all non-empty and args is wrapped in braces;
 * the URL overload first pulls those three from the query string. Failures become params-exception
 * records for the bridge report service, while reportInvalidBridgeCall sends a bridge info record
 * straight to the statistics service.
 */
package com.sankuai.titans.statistics.impl.bridge;

import android.net.Uri;
import android.text.TextUtils;

import com.sankuai.titans.protocol.services.statisticInfo.BridgeInfo;
import com.sankuai.titans.protocol.utils.ServiceManagerUtil;
import com.sankuai.titans.statistics.impl.TitansStatisticsUtil;

public class BridgeReportUtils {

    public static void reportInvalidProtocol(String method, String args, String callbackId, String source) {
        boolean isValidProtocol = checkBridgeProtocolValid(method, args, callbackId);
        if (!isValidProtocol) {
            // Example: method "share", callbackId "" and args "{}" fail the check and report the
            // message "method:share,callbackId:,args:{}".
            reportValidInfo("method:" + method + ",callbackId:" + callbackId + ",args:" + args, source);
        }
    }

    public static void reportInvalidProtocol(String url, String source) {
        boolean isValidProtocol = checkBridgeProtocolValid(url);
        if (!isValidProtocol) {
            reportValidInfo(url, source);
        }
    }

    public static void reportInvalidBridgeCall(String pageUrl, String originalMessage, String containerName) {
        try {
            BridgeInfo bridgeInfo = new BridgeInfo()
                    .setMethod("")
                    .setSource("TITANS")
                    .setPageUrl(pageUrl)
                    .setCallbackId("")
                    .setParam("")
                    .setOriginalMessage(originalMessage)
                    .setContainerName(containerName);
            // Any exception from building or reporting is swallowed, so a failed report never
            // reaches the caller.
            ServiceManagerUtil.getStatisticsService().reportBridgeInfo(bridgeInfo);
        } catch (Exception ignore) {
        }
    }

    private static void reportValidInfo(String exception, String source) {
        BridgeExceptionInfo bridgeExceptionInfo = BridgeExceptionInfo.bridgeParamsException(exception, source);
        TitansStatisticsUtil.bridgeReportService().bridgeException(bridgeExceptionInfo);
    }

    private static boolean checkBridgeProtocolValid(String url) {
        try {
            Uri uri = Uri.parse(url);
            String method = uri.getQueryParameter("method");
            String callbackId = uri.getQueryParameter("callbackId");
            String args = uri.getQueryParameter("args");
            return checkBridgeProtocolValid(method, args, callbackId);
        } catch (Exception ignore) {
            return false;
        }
    }

    private static boolean checkBridgeProtocolValid(String method, String args, String callbackId) {
        try {
            // Only the first and last characters are checked: "{" alone fails because it does not
            // end with "}", while "{x}" passes without being parsed as JSON.
            if (!TextUtils.isEmpty(method) && !TextUtils.isEmpty(callbackId)
                    && !TextUtils.isEmpty(args) && args.startsWith("{")) {
                return args.endsWith("}");
            } else {
                return false;
            }
        } catch (Exception ignore) {
            return false;
        }
    }
}
