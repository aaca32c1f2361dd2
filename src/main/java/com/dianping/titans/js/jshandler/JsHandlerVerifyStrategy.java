package com.dianping.titans.js.jshandler;

/**
 * How a handler checks which bridge methods a page may call.
 */
public interface JsHandlerVerifyStrategy {
}
