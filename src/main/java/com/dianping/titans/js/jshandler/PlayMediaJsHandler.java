/*
 * Plugs a fixed performer id of 3 into the shared common performer handler.
 */
package com.dianping.titans.js.jshandler;

import com.dianping.titans.js.CommonJSBPerformerJsHandler;

public class PlayMediaJsHandler extends CommonJSBPerformerJsHandler {
    @Override
    public int getPerformerId() {
        return 3;
    }
}
