package com.dianping.nvnetwork;

import android.content.Context;

import com.meituan.android.privacy.impl.permission.PermissionGuardImpl;

import java.util.ArrayList;

import rx.Observable;

/**
 * The network service the kernel's holders build: requests go through the builder's interceptors
 * (and the mock redirect when enabled) in a DefaultExecutor, whose calls read and fill the cache.
 */
public final class NVDefaultNetworkService implements NVNetworkService {
    public final DefaultExecutor executor;

    public NVDefaultNetworkService(Builder builder) {
        // Turning mock on flips the switch on the one shared MockInterceptor, for every service
        // that uses it.
        if (builder.mockEnabled) {
            MockInterceptor mock = MockInterceptor.getInstance();
            mock.mockEnabled = true;
            ((ArrayList) builder.settings.primary).add(mock);
        }
        this.executor = new DefaultExecutor(builder.settings);
    }

    @Override
    public Observable<Response> exec(Request request) {
        return executor.exec(request);
    }

    /** Blocks until the answer; a failure comes back as a response with status -170. */
    @Override
    public Response execSync(Request request) {
        // first() takes only the first response and throws when the observable completes with
        // none.
        return exec(request).onErrorReturn(new ErrorResponseMapper(0)).toBlocking().first();
    }

    /** Collects the executor's settings: PermissionGuardImpl's mode 4 (context, interceptors, retry flag). */
    public static final class Builder {
        public final PermissionGuardImpl settings;
        public boolean mockEnabled;

        public Builder(Context context) {
            this.settings = new PermissionGuardImpl(context);
        }

        public Builder addRxInterceptor(RxInterceptor interceptor) {
            ((ArrayList) settings.primary).add(interceptor);
            return this;
        }

        public Builder enableMock(boolean enabled) {
            this.mockEnabled = enabled;
            return this;
        }

        public NVDefaultNetworkService build() {
            return new NVDefaultNetworkService(this);
        }
    }
}
