/*
 * Runs an HTTP request described by a JS bridge call's arguments and reports the outcome back
 * through the same BaseJsHandler. startShark reads url, method, contentType, withCredentials and
 * data from the handler's argsJson, optionally attaches the WebView cookies for the URL, and then
 * enqueues either a GET or a POST on SharkApi. SharkCallbackImpl turns the reply into a res object
 * holding the text, status and headers. It then copies each Set-Cookie header back into the
 * WebView cookie store. Errors go out as negative status codes through jsCallbackError.
 */
package com.dianping.titans.shark;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.dianping.titans.utils.CookieUtil;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.NameValuePair;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpCookie;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class SharkTask {

    private final BaseJsHandler jsHandler;

    public SharkTask(BaseJsHandler jsHandler) {
        // Rejected up front because every success and error path dereferences jsHandler.
        if (null == jsHandler) {
            throw new NullPointerException("jsHandler cannot be null");
        }
        this.jsHandler = jsHandler;
    }

    private boolean canShark() {
        return SharkManager.getSharkModule() != null && SharkManager.getSharkModule().getRawCallFactory() != null;
    }

    public void startShark() {
        // The shared SharkRetrofit constructor dereferences the module's factory, so this check
        // must run before getInstance is first called.
        if (!canShark()) {
            jsCallback(-1, "nv environment not prepare");
            return;
        }
        String url = this.jsHandler.jsBean().argsJson.optString("url");
        // Only the exact lowercase "post" selects POST at the branch below; any other value, for
        // example "POST", sends a GET.
        String method = this.jsHandler.jsBean().argsJson.optString("method", "get");
        String contentType = this.jsHandler.jsBean().argsJson.optString("contentType", "text/plain");
        int timeout = this.jsHandler.jsBean().argsJson.optInt("timeout");
        boolean withCredentials = this.jsHandler.jsBean().argsJson.optBoolean("withCredentials", false);
        // A missing data argument becomes the empty string.
        String data = this.jsHandler.jsBean().argsJson.optString("data");
        if (TextUtils.isEmpty(url)) {
            jsCallback(-1, "url is empty");
            return;
        }

        SharkApi api = SharkRetrofit.getInstance().getRetrofit().create(SharkApi.class);

        Call<ResponseBody> call;
        SharkCallbackImpl callbackImpl = new SharkCallbackImpl();
        // Without credentials, an empty Cookie header string is passed.
        String cookie = "";
        if (withCredentials) {
            cookie = getCookieString(url);
        }
        if (TextUtils.equals(method, "post")) {
            // The match is case-insensitive on a substring, so "application/JSON; charset=utf-8"
            // takes the JSONObject body. An empty or malformed data string makes new JSONObject
            // throw, and then no request is sent.
            if (!TextUtils.isEmpty(contentType) && contentType.toLowerCase().contains("json")) {
                try {
                    call = api.doPost(url, contentType, cookie, new JSONObject(data));
                    call.enqueue(callbackImpl);
                } catch (JSONException e) {
                    jsCallback(-1, "data is not valid json");
                }
                // Returning here keeps the plain-string POST below from also being sent.
                return;
            }
            call = api.doPost(url, contentType, cookie, data);
            call.enqueue(callbackImpl);
        } else {
            call = api.doGet(url, cookie);
            call.enqueue(callbackImpl);
        }
    }

    public class SharkCallbackImpl implements Callback<ResponseBody> {

        /**
         * Only SharkTask can create this callback; it reports through the enclosing task's
         * jsHandler.
         */
        private SharkCallbackImpl() {}

        @Override
         public void onFailure(Call<ResponseBody> call, Throwable t) {
            // Every transport failure is reported as -1, and the Throwable's details are dropped.
            jsCallback(-1, "internal error");
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (response == null) {
                jsCallback(-500, "network error");
                return;
            }
            try {
                JSONObject resultJson = new JSONObject();
                JSONObject resJson = new JSONObject();
                ResponseBody body = response.body();
                if (body != null) {
                    // Only a reported length above 1048576 bytes is rejected; the check relies on
                    // the length the body declares.
                    if (body.contentLength() > 1024 * 1024) {
                        jsCallback(-501, "response size over 1MB");
                        return;
                    }
                    resJson.put("responseText", inputStreamToString(body.source()));
                } else {
                    resJson.put("responseText", "");
                }
                resJson.put("status", response.code());
                // statusText is always empty on success; only the numeric code is passed on.
                resJson.put("statusText", "");
                resJson.put("responseHeader", convertHeadersToMap(response.headers()));
                resultJson.put("res", resJson);
                // The result reaches JS before any Set-Cookie values are stored in the WebView.
                jsHandler.jsCallback(resultJson);
                if (response.headers() != null && response.headers().size() > 0) {
                    for (NameValuePair pair : response.headers()) {
                        // Header names are compared case-insensitively, and each Set-Cookie header
                        // is stored separately.
                        if (TextUtils.equals("set-cookie", pair.name.toLowerCase())) {
                            setCookie(pair.value);
                        }
                    }
                }
            } catch (Exception e) {
                jsCallback(-500, e.getMessage());
            }

        }

    }

    /**
     * Copies the stream in 512-byte chunks. An IOException discards anything already read and
     * yields "". The bytes are decoded with the platform default charset.
     */
    private String inputStreamToString(InputStream inputStream) {
        if (inputStream != null) {
            byte[] buffer = new byte[512];
            int length;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                while ((length = inputStream.read(buffer)) != -1) {
                    baos.write(buffer, 0, length);
                }
            } catch (IOException e) {
                return "";
            }
            return baos.toString();
        } else {
            return "";
        }
    }

    /**
     * Repeated header names overwrite one another in the JSONObject, so JS sees only the last
     * value.
     */
    private JSONObject convertHeadersToMap(List<NameValuePair> headers) {
        JSONObject responseHeaders = new JSONObject();
        if (headers != null && headers.size() > 0) {
            for (NameValuePair pair : headers) {
                try {
                    responseHeaders.put(pair.name, pair.value);
                } catch (JSONException e) {

                }
            }
        }
        return responseHeaders;
    }


    /**
     * Routes all error cases through jsCallbackError with a numeric status and a message.
     */
    private void jsCallback(int status, String statusText) {
        this.jsHandler.jsCallbackError(status, statusText);
    }

    private String getCookieString(String url) {
        // Uses the WebView's CookieManager so the request carries the same cookies the page would
        // send to that URL.
        CookieManager oCookieManager = CookieManager.getInstance();
        return oCookieManager.getCookie(url);
    }

    private void setCookie(String cookieList) {
        if (TextUtils.isEmpty(cookieList)) {
            return;
        }
        List<HttpCookie> httpCookies = null;
        try {
            // A parse failure leaves httpCookies null, and that null is still passed on.
            httpCookies = HttpCookie.parse(cookieList);
        } catch (Exception e) {
            //Just Preventer crash
        }
        CookieUtil.setWebViewCookiesForShark(httpCookies);
    }

}
