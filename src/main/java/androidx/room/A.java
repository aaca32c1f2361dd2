/*
 * Implements kotlin.coroutines.g around a ContinuationInterceptor held in field a, with an
 * AtomicInteger b_3 that starts at zero. Its key is the static p0 instance c, which every A
 * shares. The get, minusKey and plus lookups are handed to ContextElementDefaults, while b0 calls
 * operation.n directly.
 */
package androidx.room;

import com.sankuai.meituan.serviceloader.ContextElementDefaults;
import com.xiaomi.push.service.p0;

import java.util.concurrent.atomic.AtomicInteger;

public final class A implements kotlin.coroutines.g {

    public final kotlin.coroutines.ContinuationInterceptor a;

    public final AtomicInteger b_3;

    public static final p0 c = new p0(3);

    public A(kotlin.coroutines.ContinuationInterceptor delegate) {
        this.a = delegate;
        this.b_3 = new AtomicInteger(0);
    }

    @Override
    public final Object b0(Object initial, kotlin.jvm.functions.n operation) {
        // Passes the initial value first and this element second, and returns whatever n returns.
        return operation.n(initial, this);
    }

    @Override
    public final kotlin.coroutines.h getKey() {
        return c;
    }

    @Override
    public final kotlin.coroutines.g k(kotlin.coroutines.h key) {
        return ContextElementDefaults.get(this, key);
    }

    @Override
    public final kotlin.coroutines.i L(kotlin.coroutines.h key) {
        return ContextElementDefaults.minusKey(this, key);
    }

    @Override
    public final kotlin.coroutines.i p(kotlin.coroutines.i context) {
        return ContextElementDefaults.plus(this, context);
    }
}
