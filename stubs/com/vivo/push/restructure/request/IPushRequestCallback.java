// Stand-in for the vivo push SDK's request callback: the request's result, or its error code.
package com.vivo.push.restructure.request;

public interface IPushRequestCallback<T> {
    void onSuccess(T result);

    void onError(int code);
}
