package androidx.media3.exoplayer.analytics;

import com.meituan.passport.api.AccountApiFactory;
import com.meituan.passport.service.BaseLoginService;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

/**
 * Stand-in for the short-named request function the callers create with a case: case 6 sends a
 * bind-mobile login again with the user's answer to the bind confirmation (the plugin value and
 * the uuid in). Case 5 is the stream ObservableProxyHandler wraps a proxied call's Observable in:
 * it hands the subscriber on to that Observable.
 */
public final class b implements Func2<Object, Object, Object>, Observable.OnSubscribe<Object> {
    public final int kind;
    public final BaseLoginService service;
    public final Integer confirm;
    public Object handler;
    public Observable<?> source;

    public b(int kind, Object handler, Observable<?> source) {
        this(kind, (BaseLoginService) null, (Integer) null);
        this.handler = handler;
        this.source = source;
    }

    public b(int kind, BaseLoginService service, Integer confirm) {
        this.kind = kind;
        this.service = service;
        this.confirm = confirm;
    }

    @Override
    public void call(Subscriber<? super Object> subscriber) {
        source.unsafeSubscribe(subscriber);
    }

    @Override
    public Object call(Object fingerprint, Object uuid) {
        return AccountApiFactory.getInstance().create().bindmobilelogin(service.request.buildParams(), 1, confirm,
                (String) fingerprint, (String) uuid);
    }
}
