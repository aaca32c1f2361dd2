package androidx.transition;

import com.meituan.passport.api.AccountApiFactory;
import com.meituan.passport.service.BaseLoginService;

import java.util.HashMap;

import rx.functions.Func2;

/**
 * Stand-in for the short-named request function a password login resumes with after the user
 * passed verification: the login is sent again with the verification's request and response
 * codes (the plugin value and the uuid in).
 */
public final class i implements Func2<Object, Object, Object> {
    public final BaseLoginService service;
    public final String requestCode;
    public final String responseCode;

    public i(BaseLoginService service, String requestCode, String responseCode) {
        this.service = service;
        this.requestCode = requestCode;
        this.responseCode = responseCode;
    }

    @Override
    public Object call(Object fingerprint, Object uuid) {
        HashMap<String, String> params = service.request.getParams();
        params.put("requestCode", requestCode);
        params.put("responseCode", responseCode);
        return AccountApiFactory.getInstance().create().loginv7(params, "", "", (String) fingerprint, (String) uuid);
    }
}
