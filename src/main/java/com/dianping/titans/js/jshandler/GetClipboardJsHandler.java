/*
 * Handles a JS request for pasteboard content. exec first asks TitansPermissionUtil to check the
 * "Pasteboard" permission for the caller's scene token, and builds the reply only inside the
 * asynchronous result callback, so nothing is sent back until that check answers. The reply is a
 * JSON object with a "data" string, or an error.
 */
package com.dianping.titans.js.jshandler;

import android.text.TextUtils;

import com.meituan.android.clipboard.ClipboardConstants;
import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.titans.result.IRequestPermissionCallback;
import com.sankuai.titans.result.TitansPermissionUtil;

import org.json.JSONObject;

public class GetClipboardJsHandler extends BaseJsHandler {
    @Override
    public void exec() {
        final String sceneToken = getSceneToken();
        TitansPermissionUtil.checkSelfPermission(jsHost().getActivity(), "Pasteboard", sceneToken, new IRequestPermissionCallback() {
            @Override
            public void onResult(boolean isGranted, int code) {
                // A denied check forwards the permission result code to JS, with the scene token
                // in the message, and stops.
                if (!isGranted) {
                    jsCallbackError(code, "no permission for clipboard，sceneToken:" + sceneToken);
                    return;
                }
                final String token = getSceneToken();
                String msg = "";

                int ecode = ClipboardConstants.SUCCESS_CODE;
                //适配认证
                IPermissionGuard authority = Privacy.createPermissionGuard();
                // The privacy guard can be null, so the extra pasteboard check runs only when a
                // guard is created.
                if (authority != null) {
                    authority.checkPermission(null, "Pasteboard", token);
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    String str = "";
                    if (!TextUtils.isEmpty(str)) {
                        msg = str;
                    }
                    jsonObject.put("data", msg);
                    jsCallback(jsonObject);
                } catch (Exception e) {
                    // Failures while building the JSON are reported with code 3200 and the
                    // exception message.
                    jsCallbackError(3200, e.getMessage());
                }
            }
        });
    }

}
