/*
 * Declares the operations a statistics delegate supplies: turning JSON messages from script, MMP
 * and common containers into native calls, mapping among page names, request ids and cids, holding
 * the environment and default channel name, and taking activity lifecycle events keyed by page
 * name and request id.
 */
package com.meituan.android.common.statistics.ipc.independent;

import android.app.Activity;
import android.os.Bundle;

import com.meituan.android.common.statistics.channel.DefaultEnvironment;

import java.util.Map;

import org.json.JSONObject;

public interface IStatisticsOpDelegate {

    /**
     * Unlike the two bridges below, this one takes and returns JSON as a string, not a JSONObject.
     */
    String jsToNative(String json);

    JSONObject mmpToNative(JSONObject json);

    JSONObject commonContainerToNative(JSONObject json);

    String getRequestId(String pageName);

    String getPageName(String requestId);

    String getRequestIdForPage(String pageName);

    String getCid(String requestId);

    String getRefRequestId(String cid);

    String getRefPageName(String cid);

    void updateDefaultEnvironment(Map<String, String> customEnv);

    Map<String, String> getCustomEnvironment();

    DefaultEnvironment getDefaultEnvironment();

    /**
     * Resume carries val_lab and the referring page, pause only the referring page, destroy
     * neither.
     */
    void handleActivityResume(String pageName, String requestId, Map<String, Object> valLab, String refPageName);

    void handleActivityPause(String pageName, String requestId, String refPageName);

    void handleActivityDestroy(String pageName, String requestId);

    void setDefaultChannelName(String defaultChannelName);

    /**
     * Overload that ties the channel name to a given page.
     */
    void setDefaultChannelName(String channelName, String pageName);

    String getDefaultChannelName();

    void setValLab(String pageName, Map<String, Object> valLab);

    void resetPageName(String oldPageName, String newPageName);

    void newOnStart(Activity activity);

    void newOnStop(Activity activity);

    void onCreate(Activity activity, Bundle savedInstanceState);
}
