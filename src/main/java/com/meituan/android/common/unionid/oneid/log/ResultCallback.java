package com.meituan.android.common.unionid.oneid.log;

import android.app.Activity;
import android.widget.Toast;

import com.meituan.passport.login.fragment.DynamicAccountLoginFragment;
import com.meituan.passport.pojo.response.OtherLoginTypeResult;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;

import java.util.Collection;

/**
 * The SMS-code page's answer to which other ways to log in its number has, taken on the page's
 * thread: with some, the page that lists them opens; with none, or when the request fails, the
 * server's message (or the failure's) shows.
 */
public final class ResultCallback implements RequestCallback<OtherLoginTypeResult> {
    public final DynamicAccountLoginFragment fragment;

    public ResultCallback(DynamicAccountLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<OtherLoginTypeResult> call, Response<OtherLoginTypeResult> response) {
        OtherLoginTypeResult result = response.body();
        // Only a non-empty Collection counts as having other ways. Any other type of types, null
        // included, counts as none.
        if (result != null && result.types instanceof Collection && !((Collection<?>) result.types).isEmpty()) {
            onPage(fragment::onOtherLoginClicked);
        } else {
            // With no body, the response's own message is shown.
            tell(result == null ? response.message() : result.message);
        }
    }

    @Override
    public void onFailure(Call<OtherLoginTypeResult> call, Throwable t) {
        // The failure's message may be null.
        tell(t.getMessage());
    }

    private void tell(String message) {
        // The toast is made and shown on the page's UI thread.
        onPage(() -> Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show());
    }

    private void onPage(Runnable action) {
        Activity activity = fragment.getActivity();
        // A fragment no longer attached has no activity; then nothing opens and no toast is shown.
        if (activity != null) {
            activity.runOnUiThread(action);
        }
    }
}
