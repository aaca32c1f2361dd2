package androidx.activity.compose;

import com.meituan.passport.UserCenterState;
import com.meituan.passport.api.AccountApiFactory;
import com.meituan.passport.plugins.DeviceUuidHolder;
import com.meituan.passport.pojo.request.TicketLoginParams;
import com.meituan.passport.service.BaseLoginService;
import com.meituan.passport.plugins.PluginValueProvider;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

/**
 * Stand-in for the short-named source the callers create with a case and its owner: case 26 emits
 * the host's plugin value (PluginValueProvider), case 27 the device uuid (DeviceUuidHolder), each
 * once. As the request function of a login service (the plugin value and the uuid in), case 28
 * asks for an SMS code for the service's mobile request, case 29 logs in with the ticket of an
 * identity check.
 */
public final class b implements Observable.OnSubscribe<Object>, Func2<Object, Object, Object> {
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

    @Override
    public Object call(Object fingerprint, Object uuid) {
        com.bumptech.glide.load.data.a request = ((BaseLoginService) owner).request;
        if (kind == 29) {
            TicketLoginParams ticketRequest = (TicketLoginParams) request;
            return AccountApiFactory.getInstance().create().ticketLogin(ticketRequest.getParams(),
                    (String) ticketRequest.ticketValue.resolvedValue(), (String) fingerprint, (String) uuid);
        }
        return AccountApiFactory.getInstance().create().peaseRequestCode(request.getParams(), 1, 1, "", 0,
                (String) fingerprint, (String) uuid);
    }
}
