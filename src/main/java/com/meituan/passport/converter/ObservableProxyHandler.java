/*
 * Invocation handler that forwards each call to target by reflection and hands non-Observable
 * results back unchanged. Exceptions thrown by target leave invoke wrapped in
 * InvocationTargetException.
 */
package com.meituan.passport.converter;

import com.meituan.android.common.locate.provider.ProviderHolder;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import rx.Observable;

public final class ObservableProxyHandler implements InvocationHandler {
    public final ProviderHolder service;
    public final Object target;

    public ObservableProxyHandler(ProviderHolder service, Object target) {
        this.service = service;
        this.target = target;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object... args) throws IllegalAccessException, InvocationTargetException {
        Object result = method.invoke(this.target, args);
        if (result instanceof Observable) {
            // An Observable result is not returned directly: a new Observable is created from an
            // object built with this handler and the original.
            return Observable.create(new androidx.media3.exoplayer.analytics.b(5, this, (Observable<?>) result));
        }
        return result;
    }
}
