/*
 * Answers a JS bridge call with a JSON object whose "voice" flag says whether a spoken-feedback
 * accessibility service is active with touch exploration on. exec gets the host context and hands
 * the check to the static helper, reporting failures as system-API errors.
 */
package com.dianping.titans.js.jshandler;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.util.Log;
import android.view.accessibility.AccessibilityManager;

import com.sankuai.meituan.android.knb.bean.KNBJsErrorInfo;

import java.util.List;

import org.json.JSONObject;

public class GetAccessibilityStatusJsHandler extends BaseJsHandler {
    private static final String EXTRA_KEY = "voice";

    @Override
    public void exec() {
        Context context = jsHost().getContext();
        // Without a context no system service can be looked up, so the call fails at once with the
        // system-API error code.
        if (context == null) {
            jsCallbackError(KNBJsErrorInfo.Error_8_System_Api.getErrorCode(), "context is empty!");
        } else {
            try {
                boolean accessibilitySwitchStatus = getAccessibilitySwitchStatus(context);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(EXTRA_KEY, accessibilitySwitchStatus);
                jsCallback(jsonObject);
            } catch (Exception e) {
                jsCallbackError(KNBJsErrorInfo.Error_8_System_Api.getErrorCode(), Log.getStackTraceString(e));
            }
        }
    }

    private static boolean getAccessibilitySwitchStatus(Context context) {
        try {
            AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
            List<AccessibilityServiceInfo> services =
                    accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN);
            // True needs both at least one enabled spoken-feedback service and touch exploration;
            // a null or empty list gives false.
            return services != null && !services.isEmpty() && accessibilityManager.isTouchExplorationEnabled();
        } catch (Exception e) {
            return false;
        }
    }
}
