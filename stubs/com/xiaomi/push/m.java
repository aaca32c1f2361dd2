// Stand-in for a minified class of the Xiaomi push SDK (not served), under the short name the
// tunnel kit's WorkThreadPool builds as its pool: b is the most threads it keeps, c the threads
// kept, d_3 the lock they are taken under. The push client's registration (metrics' traffic
// TaskRunnable) also takes its client settings under this name: b(context) gives them, c holds the
// client-info switch (a k), s adds the device extras to a message (none without the service).
package com.xiaomi.push;

import java.util.ArrayList;

public class m {
    public final int b;
    public final Object c;
    public final Object d_3;

    public m(int max, int kind) {
        this.b = max;
        this.c = new ArrayList<Object>();
        this.d_3 = new Object();
    }

    private static m settings;

    private m() {
        this.b = 0;
        this.c = new k();
        this.d_3 = new Object();
    }

    public static synchronized m b(android.content.Context context) {
        if (settings == null) {
            settings = new m();
        }
        return settings;
    }

    private m(int code, Object protocol, String message) {
        this.b = code;
        this.c = protocol;
        this.d_3 = message;
    }

    /**
     * The okhttp fork's status line under this name: reads "HTTP/1.x code message" into code b,
     * protocol c and message d_3; a malformed line is a ProtocolException.
     */
    public static m y(String line) throws java.net.ProtocolException {
        // Unlike OkHttp's status-line parser, this stub rejects an "ICY " line and does not check
        // that a space follows the three-digit code.
        meituan.com.squareup.okhttp.Protocol protocol;
        if (line.startsWith("HTTP/1.1 ")) {
            protocol = meituan.com.squareup.okhttp.Protocol.HTTP_1_1;
        } else if (line.startsWith("HTTP/1.0 ")) {
            protocol = meituan.com.squareup.okhttp.Protocol.HTTP_1_0;
        } else {
            throw new java.net.ProtocolException("Unexpected status line: " + line);
        }
        if (line.length() < 12) {
            throw new java.net.ProtocolException("Unexpected status line: " + line);
        }
        int code;
        try {
            code = Integer.parseInt(line.substring(9, 12));
        } catch (NumberFormatException e) {
            throw new java.net.ProtocolException("Unexpected status line: " + line);
        }
        String message = line.length() > 13 ? line.substring(13) : "";
        return new m(code, protocol, message);
    }

    public void s(java.util.Map<String, String> extras) {
    }

    /** A value the start-up hub's case 3 hands on after its flow; the client keeps none. */
    public void A(Object value) {
    }
}
