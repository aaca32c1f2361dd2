package com.meituan.android.common.horn;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.callfactory.urlconnection.UrlConnectionCallFactory;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import androidx.media3.common.util.n;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The config server's two calls, a GET of one type and a POST of a batch, and the reading of
 * their JSON replies.
 */
public final class HornApi {
    private static final HornApi INSTANCE = new HornApi();
    private static final String FILE_PROTOCOL = "horn-file-protocol-";
    private final UrlConnectionCallFactory factory = UrlConnectionCallFactory.create(10000, 10000);
    /** Every call goes through the debug log and the mock host rewrite, then out through the factory. */
    private final List<Interceptor> interceptors = Arrays.asList(new NetworkLogInterceptor(0), new MockHostInterceptor(),
            chain -> factory.get(chain.request()).execute());

    public static HornApi getApi() {
        return INSTANCE;
    }

    public static HornApi getService() {
        return INSTANCE;
    }

    private static String url(String path, Map<String, String> params) {
        // serverUrl is read on each call, so a change made by init applies to later requests.
        // Params go on the query, e.g. from=<type>.
        Uri.Builder builder = Uri.parse(HornConfig.serverUrl + path).buildUpon();
        for (Map.Entry<String, String> e : params.entrySet()) builder.appendQueryParameter(e.getKey(), e.getValue());
        return builder.build().toString();
    }

    public Call<ResponseBody> loadBabelConfig(Map<String, String> params, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder().url(url("/horn/config", params));
        for (Map.Entry<String, String> e : headers.entrySet()) {
            // Headers with a null value are dropped, not sent.
            if (e.getValue() != null) builder.addHeader(e.getKey(), e.getValue());
        }
        return new HornCall(builder.build());
    }

    public Call<ResponseBody> loadHornConfig(Map<String, String> params, RequestBody body) {
        // The batch sends its body by POST; its params still go on the query.
        return new HornCall(new Request.Builder().url(url("/horn/batch", params)).method("POST").body(body).build());
    }

    /** A JSON object's fields as strings; nested objects stay JSON text. */
    public static HashMap<String, String> toMap(String json) {
        HashMap<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // A JSON null maps to null, not the text "null". Text that is not a JSON object
                // gives an empty map.
                map.put(key, object.isNull(key) ? null : String.valueOf(object.get(key)));
            }
        } catch (Exception e) {
            if (HornConfig.debug) e.printStackTrace();
        }
        return map;
    }

    public static HashMap<String, String> parseConfig(String json) {
        return toMap(json);
    }

    public static boolean isFileProtocol(String customer) {
        // A config that starts with this prefix names a file to be fetched apart; it is not the
        // config itself.
        return !TextUtils.isEmpty(customer) && customer.startsWith(FILE_PROTOCOL);
    }

    public static boolean isValid(String customer) {
        return isFileProtocol(customer);
    }

    /** Batch requests go out only once Horn knows its context. */
    public static boolean isHighPriority(Context context) {
        return context != null;
    }

    public static boolean canRequest(Context context) {
        // No request goes out without a context and a server URL.
        return context != null && !TextUtils.isEmpty(HornConfig.serverUrl);
    }

    public static void reportFailure(int retriesLeft) {
        // Logs retriesLeft - 1, e.g. 3 gives "2 retries left".
        Log.w("Horn", "config request failed, " + (retriesLeft - 1) + " retries left");
    }

    private final class HornCall implements Call<ResponseBody> {
        private final Request request;
        private volatile boolean executed;
        private volatile boolean canceled;

        HornCall(Request request) {
            this.request = request;
        }

        @Override
        public Response<ResponseBody> execute() throws IOException {
            executed = true;
            // Runs the interceptors in list order; the last one makes the call through the
            // factory.
            RawResponse raw = interceptors.get(0).intercept(new n(this, 1, request, interceptors));
            ResponseBody body = raw.body();
            // Codes of 400 and up are errors; 3xx replies count as success.
            return raw.code() < 400 ? Response.success(body, raw) : Response.error(body, raw);
        }

        @Override
        public void enqueue(Callback<ResponseBody> callback) {
            // Only execute is supported, because Horn runs its calls on its own single worker.
            throw new UnsupportedOperationException("Horn runs its calls on its own worker");
        }

        @Override
        public boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Call<ResponseBody> clone() {
            // A new call on the same request, not yet executed.
            return new HornCall(request);
        }

        @Override
        public Request request() {
            return request;
        }
    }
}
