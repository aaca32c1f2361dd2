package com.dianping.titans.js;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.sankuai.meituan.android.knb.bean.KNBJsErrorInfo;

/**
 * A bridge method served by one of the container's common performers, named by its id
 * (getPerformerId). The app bundles no performer module, so the call is answered with a failure
 * that names the id.
 */
public abstract class CommonJSBPerformerJsHandler extends BaseJsHandler {

    public abstract int getPerformerId();

    @Override
    public void exec() {
        // Every call fails with the system-API code and names the id, such as "no performer 12";
        // the page still gets its callback.
        jsCallbackError(KNBJsErrorInfo.Error_8_System_Api.getErrorCode(), "no performer " + getPerformerId());
    }
}
