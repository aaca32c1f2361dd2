package com.meituan.android.yoda.network.retrofit;

import com.google.gson.Gson;
import com.meituan.android.yoda.callbacks.DelegatingHandler;
import com.meituan.android.yoda.interfaces.RequestListener;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.passport.pojo.YodaResult;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.RequestBodies;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The verification SDK's request client: the retrofit its services are created from (the mtsi
 * check call creates MtsiApiRetrofitService from it). A verification request is a form POST of
 * its fields to its path; a file upload POSTs the file with the fields in the query. The reply is
 * a YodaResult in JSON, handed to the listener under the request code (an error status or a
 * failed call goes to onError).
 */
public final class RetrofitRequester {
    public final Retrofit retrofit;

    public RetrofitRequester(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /** The verification API. */
    public interface YodaApiService {
        @POST
        @FormUrlEncoded
        Call<ResponseBody> post(@Url String url, @FieldMap Map<String, String> fields);

        @POST
        Call<ResponseBody> upload(@Url String url, @Body RequestBody file);
    }

    public void sendRequest(String path, int requestCode, String listIndex, String feVersion, String fingerprint,
            boolean accessibilityEnabled, HashMap params, RequestListener listener) {
        // A new service is created from the retrofit on every call.
        retrofit.create(YodaApiService.class)
                .post(path, fields(requestCode, listIndex, feVersion, fingerprint, accessibilityEnabled, params))
                .enqueue(new ReplyCallback(String.valueOf(requestCode), listener));
    }

    public void sendHandledRequest(String path, int requestCode, String listIndex, String feVersion, String fingerprint,
            boolean accessibilityEnabled, HashMap params, DelegatingHandler handler) {
        // The handler takes the listener's place, so its replies arrive the same way.
        sendRequest(path, requestCode, listIndex, feVersion, fingerprint, accessibilityEnabled, params, handler);
    }

    public void uploadFile(String path, int requestCode, String listIndex, String fingerprint, String feVersion, File file,
            boolean accessibilityEnabled, HashMap params, DelegatingHandler handler) {
        StringBuilder url = new StringBuilder(path);
        // The same fields as a form request, but sent in the query because the body holds the
        // file.
        for (Map.Entry<String, String> field : fields(requestCode, listIndex, feVersion, fingerprint, accessibilityEnabled, params).entrySet()) {
            // Keys and values are URI-encoded. The first field opens the query with '?' unless the
            // path already has one, so "up?a=1" continues with "&requestCode=7".
            url.append(url.indexOf("?") < 0 ? '?' : '&').append(android.net.Uri.encode(field.getKey()))
                    .append('=').append(android.net.Uri.encode(field.getValue()));
        }
        retrofit.create(YodaApiService.class)
                .upload(url.toString(), RequestBodies.create(file, "application/octet-stream"))
                .enqueue(new ReplyCallback(String.valueOf(requestCode), handler));
    }

    private static Map<String, String> fields(int requestCode, String listIndex, String feVersion, String fingerprint,
            boolean accessibilityEnabled, Map params) {
        Map<String, String> fields = new HashMap<>();
        if (params != null) {
            for (Object entry : params.entrySet()) {
                Map.Entry field = (Map.Entry) entry;
                // Keys and values become text through String.valueOf, so a null becomes "null".
                fields.put(String.valueOf(field.getKey()), String.valueOf(field.getValue()));
            }
        }
        // These five are put after the params, so they override any param of the same name.
        fields.put("requestCode", String.valueOf(requestCode));
        // A null listIndex is sent as the text "null" rather than left out.
        fields.put("listIndex", String.valueOf(listIndex));
        fields.put("feVersion", String.valueOf(feVersion));
        fields.put("fingerprint", String.valueOf(fingerprint));
        fields.put("accessibility", String.valueOf(accessibilityEnabled));
        return fields;
    }

    /** Parses the reply and hands it to the listener. */
    private static final class ReplyCallback implements Callback<ResponseBody> {
        private final String requestCode;
        private final RequestListener listener;

        ReplyCallback(String requestCode, RequestListener listener) {
            this.requestCode = requestCode;
            this.listener = listener;
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                // An empty body gives a null result, which is reported as an error carrying the
                // HTTP message.
                YodaResult result = response.body == null ? null
                        : new Gson().fromJson(response.body.string(), YodaResult.class);
                // A result that carries an error goes to onError with the HTTP code; only a result
                // without an error goes to checkRequest.
                if (result == null || result.error != null) {
                    listener.onError(requestCode, new Error(response.code(), result == null ? response.message() : String.valueOf(result.error)));
                } else {
                    listener.checkRequest(result, requestCode);
                }
            } catch (Exception ex) {
                // A read or parse failure is handled like a failed call. An exception thrown from
                // the listener's checkRequest also ends here and becomes an onError.
                onFailure(call, ex);
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // A code of -1 marks a call that failed, as opposed to an HTTP status code.
            listener.onError(requestCode, new Error(-1, String.valueOf(t)));
        }
    }
}
