/*
 * Receives the request code RequestCodeHandler extracts, or null if none was found.
 */
package com.meituan.passport.handler.exception;

public interface RequestCodeCallback {
    void onRequestCode(String requestCode);
}
