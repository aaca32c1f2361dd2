/*
 * Pulls a request code out of the data string of API exceptions with certain codes and hands it to
 * a RequestCodeCallback. The exception is consumed by returning null. Code 101190 reads data as
 * JSON; three other codes read it as a URL-style query and fall back to JSON. Any other code, and
 * any exception with no data or no context, is returned unchanged.
 */
package com.meituan.passport.handler.exception;

import android.text.TextUtils;

import androidx.fragment.app.M;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.passport.exception.ApiException;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public final class RequestCodeHandler extends ApiExceptionHandler {
    public final RequestCodeCallback callback;

    public RequestCodeHandler(M host, RequestCodeCallback callback) {
        // No ApiErrorHandler is passed, so results reach the caller only through the callback.
        super(host, null);
        this.callback = callback;
    }

    @Override
    public final ApiException handleApiException(ApiException apiException) {
        if (apiException == null || getContext() == null || TextUtils.isEmpty(apiException.data)) {
            return apiException;
        }

        switch (apiException.code) {
            case 101190:
                String riskRequestCode = null;
                try {
                    // A parse failure, or data that is not a JSON object, is logged and leaves the
                    // code null. The callback still fires with null.
                    JsonObject jsonObject = new JsonParser().parse(apiException.data).getAsJsonObject();
                    if (jsonObject != null && jsonObject.has("requestCode")) {
                        riskRequestCode = jsonObject.get("requestCode").getAsString();
                    }
                } catch (Exception e) {
                    SkyeyeConfig.logException();
                }
                if (callback != null) {
                    callback.onRequestCode(riskRequestCode);
                }
                return null;
            case 121048:
            case 121060:
            case 121153:
                String request_code = null;
                if (apiException.data != null) {
                    // 解析 data 中 "?" 之后的查询参数
                    String[] open_param_split = apiException.data.split("\\?", 2);
                    Map<String, String> params = new HashMap<>();
                    // A malformed percent escape makes URLDecoder throw; pairs read before it stay
                    // in params and parsing stops.
                    try {
                        if (open_param_split.length >= 2) {
                            String param = open_param_split[1];
                            if (param.contains("&")) {
                                String[] param_split_list = param.split("&");
                                String[] param_split;
                                for (int i = 0; i < param_split_list.length; i++) {
                                    // Each pair splits on '=' and keeps only the piece after the
                                    // first one; a pair with no '=' maps to an empty value. For
                                    // example, 'path?requestCode=ab%20c&x=1' gives requestCode 'ab
                                    // c' and x '1'.
                                    param_split = param_split_list[i].toString().split("=");
                                    if (param_split.length <= 1) {
                                        params.put(URLDecoder.decode(param_split[0], "UTF-8"), "");
                                    } else {
                                        params.put(URLDecoder.decode(param_split[0], "UTF-8"), URLDecoder.decode(param_split[1], "UTF-8"));
                                    }
                                }
                            } else {
                                // A query without '&' is treated as one pair, handled the same
                                // way.
                                String[] param_split = param.split("=");
                                if (param_split.length <= 1) {
                                    params.put(URLDecoder.decode(param_split[0], "UTF-8"), "");
                                } else {
                                    params.put(URLDecoder.decode(param_split[0], "UTF-8"), URLDecoder.decode(param_split[1], "UTF-8"));
                                }
                            }
                        }
                    } catch (Exception e) {
                    }

                    // The query value wins. The JSON fallback runs only when data mentions
                    // request_code, and a missing key there throws, is caught and is logged.
                    if (params.size() > 0 && params.containsKey("requestCode")) {
                        request_code = params.get("requestCode");
                    } else if (apiException.data.contains("request_code")) {
                        try {
                            JsonObject jsonObject = new JsonParser().parse(apiException.data).getAsJsonObject();
                            request_code = jsonObject.get("request_code").getAsString();
                        } catch (Exception e) {
                            SkyeyeConfig.logException();
                        }
                    }
                }
                if (callback != null) {
                    callback.onRequestCode(request_code);
                }
                // Returning null after the callback marks the exception consumed even when no code
                // was found.
                return null;
            default:
                break;
        }
        return apiException;
    }
}
