package androidx.media3.exoplayer.analytics;

import com.meituan.passport.api.AccountApiFactory;
import com.meituan.passport.service.BaseLoginService;

import rx.functions.Func2;

/**
 * Stand-in for the short-named request function the callers create with a case: case 6 sends a
 * bind-mobile login again with the user's answer to the bind confirmation (the plugin value and
 * the uuid in).
 */
public final class b implements Func2<Object, Object, Object> {
    public final int kind;
    public final BaseLoginService service;
    public final Integer confirm;

    public b(int kind, BaseLoginService service, Integer confirm) {
        this.kind = kind;
        this.service = service;
        this.confirm = confirm;
    }

    @Override
    public Object call(Object fingerprint, Object uuid) {
        return AccountApiFactory.getInstance().create().bindmobilelogin(service.request.buildParams(), 1, confirm,
                (String) fingerprint, (String) uuid);
    }
}
