package com.meituan.passport.yoda;

import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.exception.ApiException;
import com.meituan.passport.outer.OuterSmsCallback;
import com.meituan.passport.pojo.YodaResult;
import com.meituan.passport.pojo.request.CodeRequestParams;
import com.meituan.passport.service.ServiceDispatcher;
import com.meituan.passport.utils.LoginUtils;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.Response;

import java.lang.ref.WeakReference;

/**
 * Sends the SMS code of a request that has passed verification (its token set) and tells the
 * callback how it went: the code's details (OuterSmsCallback fills them from the request) or the
 * error (ServiceDispatcher of the verifier kind).
 */
public class YodaVerifier {
    public final WeakReference<FragmentActivity> activityRef;
    public final CodeRequestParams requestParams;
    public YodaCallback callback;

    public YodaVerifier(FragmentActivity activity, CodeRequestParams requestParams) {
        // The activity is held only weakly, so a pending request does not keep a finished activity
        // alive.
        this.activityRef = new WeakReference<>(activity);
        this.requestParams = requestParams;
    }

    /** The kind of ServiceDispatcher that takes this sender's errors. */
    int errorKind() {
        return ServiceDispatcher.YODA_VERIFIER_TYPE;
    }

    public void verify() {
        Call<YodaResult> call = LoginUtils.createAccountApi().peaseRequestCode(requestParams.getParams(), 0,
                requestParams.action, "", 0, "", "");
        call.enqueue(new Callback<YodaResult>() {
            @Override
            public void onResponse(Call<YodaResult> call, Response<YodaResult> response) {
                YodaResult result = response.body();
                // A 2xx answer can still carry an error body. Only a body with no error counts as
                // success.
                if (response.isSuccessful() && result != null && result.error == null) {
                    new OuterSmsCallback(3, YodaVerifier.this).onSuccess(result);
                } else {
                    // The body's error code is used first, then the HTTP status. For example, a
                    // 500 with no body gives code 500.
                    fail(new ApiException(response.message(), result != null && result.error != null ? result.error.code : response.code(), null));
                }
            }

            @Override
            public void onFailure(Call<YodaResult> call, Throwable t) {
                // A thrown ApiException keeps its own code. Any other failure, such as an IO
                // error, gets code -1.
                fail(t instanceof ApiException ? (ApiException) t : new ApiException(t.getMessage(), t, -1, null));
            }
        });
    }

    void fail(ApiException exception) {
        // errorKind is overridable, so a subclass's errors reach its own dispatcher kind through
        // this same call.
        new ServiceDispatcher(errorKind(), this).handleApiError(exception, false);
    }
}
