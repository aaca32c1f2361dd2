/*
 * Binds the shared performer-based bridge handler to performer id 4.
 */
package com.dianping.titans.js.jshandler;

import com.dianping.titans.js.CommonJSBPerformerJsHandler;

public class EditMediaJsHandler extends CommonJSBPerformerJsHandler {

    @Override
    public int getPerformerId() {
        return 4;
    }
}
