// Stand-in under the short name androidx.media3.common.util.n that the code gives the retrofit
// interceptor chain (Media3 is not served): only what callers use. b is the request at this step;
// a(request) hands it to the interceptor at index, with a chain one step further on. The same short
// name is Media3's network type observer: b(observer, type) records the type the connectivity
// receiver (util.m kind 0) found, networkType. The tunnel's answer to one request is a third use
// (no-arg): b the request id, a_3 the status (a negative local code on failure), c_3 the headers
// (a JSONObject), d the body bytes.
package androidx.media3.common.util;

import com.sankuai.meituan.retrofit2.Chain;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;
import java.util.List;

public class n implements Chain {
    public final Object call;
    public final int index;
    public Object b;
    public final List interceptors;

    public int a_3;
    public Object c_3;
    public Object d;

    public n() {
        this(null, 0, null, null);
    }

    public n(Object call, int index, Request request, List interceptors) {
        this.call = call;
        this.index = index;
        this.b = request;
        this.interceptors = interceptors;
    }

    public RawResponse a(Request request) throws IOException {
        if (index >= interceptors.size()) {
            throw new IllegalStateException("no interceptor left to run the request");
        }
        return ((Interceptor) interceptors.get(index)).intercept(new n(call, index + 1, request, interceptors));
    }

    @Override
    public Request request() {
        return (Request) b;
    }

    @Override
    public RawResponse proceed(Request request) throws IOException {
        return a(request);
    }

    /** The network type last recorded (Media3's C.NETWORK_TYPE_* values; 0 unknown). */
    public int networkType;

    /**
     * Only stores the type. Media3's observer also tells its listeners when the type changes.
     */
    public static void b(n observer, int networkType) {
        observer.networkType = networkType;
    }
}
