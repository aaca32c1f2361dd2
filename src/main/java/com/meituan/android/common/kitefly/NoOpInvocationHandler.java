/*
 * Dynamic-proxy handler that ignores every call and always returns null, so proxied methods do
 * nothing.
 */
package com.meituan.android.common.kitefly;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class NoOpInvocationHandler implements InvocationHandler {
    @Override
    public final Object invoke(Object object, Method method, Object[] objectArr) {
        return null;
    }
}
