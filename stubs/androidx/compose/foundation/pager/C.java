// Stand-in under the short name androidx.compose.foundation.pager.C that the code gives the okhttp
// fork's StreamAllocation (the fork is not served here): the connection f its streams run on; d
// releases it (released), stops new streams on it (noNewStreams) or ends the current one. Under the
// same name Horn's request builder keeps the query parameters (c), and b builds the request.
package androidx.compose.foundation.pager;

import com.meituan.android.common.horn.HornRequest;

import java.util.Map;

public class C {
    public Object f;
    public Object c;
    public boolean noNewStreams;
    public boolean released;

    public C() {
    }

    public C(Object connection) {
        this.f = connection;
    }

    public synchronized void d(boolean released, boolean noNewStreams, boolean streamFinished) {
        if (noNewStreams) {
            this.noNewStreams = true;
        }
        if (released) {
            this.released = true;
            f = null;
        }
    }

    @SuppressWarnings("unchecked")
    public HornRequest b() {
        HornRequest request = new HornRequest();
        request.params = (Map<String, String>) c;
        return request;
    }

    @Override
    public String toString() {
        return String.valueOf(f);
    }
}
