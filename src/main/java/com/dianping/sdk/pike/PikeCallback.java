/*
 * Outcome callback: success gives a service name, failure gives a code and a reason.
 */
package com.dianping.sdk.pike;

public interface PikeCallback {
    void onSuccess(String serviceName);

    void onFailed(int code, String reason);
}
