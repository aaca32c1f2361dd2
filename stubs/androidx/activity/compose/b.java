package androidx.activity.compose;

import com.meituan.passport.UserCenterState;
import com.meituan.passport.plugins.DeviceUuidHolder;
import com.meituan.passport.plugins.PluginValueProvider;

import rx.Observable;
import rx.Subscriber;

/**
 * Stand-in for the short-named source the callers create with a case and its owner: case 26 emits
 * the host's plugin value (PluginValueProvider), case 27 the device uuid (DeviceUuidHolder), each
 * once.
 */
public final class b implements Observable.OnSubscribe<Object> {
    public final int kind;
    public final Object owner;

    public b(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void call(Subscriber<? super Object> subscriber) {
        try {
            Object value = kind == 26 ? ((PluginValueProvider) owner).provideValue()
                    : ((DeviceUuidHolder) owner).getUuid(UserCenterState.appContext);
            subscriber.onNext(value);
            subscriber.onCompleted();
        } catch (Throwable e) {
            subscriber.onError(e);
        }
    }
}
