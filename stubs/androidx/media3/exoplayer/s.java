package androidx.media3.exoplayer;

import com.meituan.passport.api.AccountApiFactory;
import com.meituan.passport.pojo.request.CodeRequestParams;
import com.meituan.passport.service.BaseLoginService;

import java.util.HashMap;

import rx.functions.Func2;

/**
 * Stand-in for the short-named request function that asks for an SMS code: the service's code
 * request with the encoded mobile number, for the business (1, or 2 from the order page), with
 * the request's action and whether the login needs confirming (the plugin value and the uuid in).
 */
public final class s implements Func2<Object, Object, Object> {
    public final BaseLoginService service;
    public final String encodedMobile;
    public final int bizId;

    public s(BaseLoginService service, String encodedMobile, int bizId) {
        this.service = service;
        this.encodedMobile = encodedMobile;
        this.bizId = bizId;
    }

    @Override
    public Object call(Object fingerprint, Object uuid) {
        CodeRequestParams request = (CodeRequestParams) service.request;
        HashMap<String, String> params = request.getParams();
        params.put("mobile", encodedMobile);
        boolean confirm = request.needConfirm != null && Boolean.TRUE.equals(request.needConfirm.resolvedValue());
        return AccountApiFactory.getInstance().create().peaseRequestCode(params, bizId, request.action, "",
                confirm ? 1 : 0, (String) fingerprint, (String) uuid);
    }
}
