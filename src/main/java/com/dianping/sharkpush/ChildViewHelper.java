/*
 * Plays one of several roles chosen by the constructor and recorded in kind, and reuses the owner,
 * dataHolder, auxData, stream and state fields differently in each. With kind 1 it manages the
 * children of the parent reached through owner.a, keeps hidden views in the auxData list and maps
 * visible indexes to raw child positions with the dataHolder helper. With kind 4 it writes an
 * HTTP/1.1 request and reads the response through the dataHolder source and auxData sink, and
 * state enforces the order: writeHeaders needs 0 and leaves 1, c needs 1 and leaves 2,
 * readResponse needs 1 or 3 and leaves 4, and a body reader needs 4 and leaves 5. Any step called
 * out of order throws IllegalStateException. The six-argument constructor makes a plain response
 * holder for url, code, reason, headers and body, and the Context constructor builds the shared
 * instance.
 */
package com.dianping.sharkpush;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.foundation.gestures.l1;
import androidx.compose.foundation.pager.C;
import androidx.compose.ui.text.font.q;
import androidx.media3.common.O;
import androidx.recyclerview.widget.B;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.Z;
import androidx.recyclerview.widget.z;

import com.dianping.nvnetwork.NVGlobal;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.xiaomi.push.f0;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.N;

import java.io.EOFException;
import java.io.IOException;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Logger;

import kotlin.collections.F;

import meituan.com.squareup.okhttp.A;
import meituan.com.squareup.okhttp.internal.http.n;
import meituan.com.squareup.okhttp.internal.http.o;
import meituan.com.squareup.okhttp.w;
import meituan.okio.r;
import meituan.okio.s;

public final class ChildViewHelper implements com.sankuai.meituan.retrofit2.raw.RawResponse, meituan.com.squareup.okhttp.internal.http.l {

    /**
     * Built on first use by getInstance with the Context constructor; volatile so a thread that
     * skips the lock still sees a fully built object.
     */
    public static volatile ChildViewHelper instance;
    public final Object owner, dataHolder, auxData;
    /**
     * 0 for the Context constructor, 1 for view tracking and 4 for the HTTP stream; otherwise it
     * is the type given to the six-argument constructor, and body() and headers() treat 2
     * specially.
     */
    public final int kind;
    public Object stream;
    /**
     * Protocol step in the stream role and status code in the holder role.
     */
    public int state;

    public ChildViewHelper(z recyclerView) {
        kind = 1;
        state = 0;
        owner = recyclerView;
        dataHolder = new l1(2);
        auxData = new ArrayList<>();
    }

    public ChildViewHelper(C streamAllocation,
        s source,
        r sink) {
        kind = 4;
        state = 0;
        owner = streamAllocation;
        this.dataHolder = source;
        this.auxData = sink;
    }

    /**
     * State keeps statusCode for code(), dataHolder keeps reason, auxData keeps headers and stream
     * keeps the body.
     */
    public ChildViewHelper(String url,
        int statusCode,
        String reason,
        Object headers,
        ResponseBody responseBody,
        int type) {
        kind = type;
        owner = url;
        state = statusCode;
        dataHolder = reason;
        auxData = headers;
        stream = responseBody;
    }

    /**
     * Every field is assigned before the debuggable check, so both early returns still leave a
     * complete instance, including when reading the application info throws.
     */
    public ChildViewHelper(final Context context) {
        kind = 0;
        dataHolder = new ConcurrentHashMap<>();
        auxData = new LinkedList<>();
        new com.dianping.sdk.pike.PikeResultHandler(1, this);
        stream = new com.sankuai.meituan.location.collector.utils.TaskRunnable(24, this);
        owner = context;
        AtomicInteger sequenceIds = com.dianping.sdk.pike.util.SequenceIds.sequence;
        try {
            // only debuggable apps are switched to the internal pike address
            if ((context.getApplicationInfo().flags & 2) == 0) {
                return;
            }
        } catch (Throwable ignored) {
            return;
        }
        SharkPushTunnelManager client = SharkPushManager.client;
        ArrayList queue = com.dianping.sdk.pike.PikeGlobalThread.a;
        // the internal debug pike server comes from the pike.debug.address setting (this machine by default)
        String debugAddress = System.getProperty("pike.debug.address", "127.0.0.1:8000");
        com.dianping.sdk.pike.PikeDebugServer.q = debugAddress;
        com.sankuai.meituan.skyeye.library.core.d.b_3 = com.dianping.sdk.pike.PikeDebugServer.d = N.B(debugAddress);
    }

    /**
     * The second null test runs under the class lock, so two threads that both saw null build only
     * one instance.
     */
    public static ChildViewHelper getInstance() {
        if (instance == null) {
            synchronized (ChildViewHelper.class) {
                if (instance == null) {
                    instance = new ChildViewHelper(NVGlobal.context());
                }
            }
        }
        return instance;
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included, without a throws clause; the
     * RuntimeException return type only lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Chooses the response body reader: fixed length 0 when k.b reports no body, the d reader for
     * a chunked Transfer-Encoding, a fixed-length reader for a known length, and otherwise the g
     * reader after owner.d(true, false, false). Each path needs state 4 and sets 5, so a second
     * call throws.
     */
    @Override
    public o a(A response) {
        boolean hasBody = meituan.com.squareup.okhttp.internal.http.k.b(response);
        q headers = response.f;
        meituan.com.squareup.okhttp.internal.http.b source;
        if (!hasBody) {
            source = newFixedLengthCodec(0L);
        } else if ("chunked".equalsIgnoreCase(response.b("Transfer-Encoding"))) {
            meituan.com.squareup.okhttp.internal.http.k httpEngine = (meituan.com.squareup.okhttp.internal.http.k) this.stream;
            if (this.state != 4) {
                throw new IllegalStateException("state: " + this.state);
            }

            this.state = 5;
            source = new meituan.com.squareup.okhttp.internal.http.d(this, httpEngine);
        } else {
            long contentLength = n.a(headers);
            if (contentLength != -1L) {
                source = newFixedLengthCodec(contentLength);
            } else {
                if (this.state != 4) {
                    throw new IllegalStateException("state: " + this.state);
                }

                C streamAllocation = (C) this.owner;
                if (streamAllocation == null) {
                    throw new IllegalStateException("streamAllocation == null");
                }

                this.state = 5;
                streamAllocation.d(true, false, false);
                source = new meituan.com.squareup.okhttp.internal.http.g(this);
            }
        }

        Logger logger = meituan.okio.q.a;
        s bufferedSource = new s(source);
        return new o(headers, bufferedSource);
    }

    /**
     * Writes the request line and headers once per engine: engine.e must still be -1 and is set to
     * the current time first, so a second call throws. The connection is read while synchronized
     * on the engine's b_3 value.
     */
    @Override
    public void b(w request) {
        meituan.com.squareup.okhttp.internal.http.k httpEngine = (meituan.com.squareup.okhttp.internal.http.k) this.stream;
        if (httpEngine.e != -1L) {
            throw new IllegalStateException();
        } else {
            httpEngine.e = System.currentTimeMillis();
            C streamAllocation = ((meituan.com.squareup.okhttp.internal.http.k) this.stream).b_3;
            meituan.com.squareup.okhttp.internal.io.a connection;
            synchronized (streamAllocation) {
                connection = (meituan.com.squareup.okhttp.internal.io.a) streamAllocation.f;
            }

            Proxy.Type proxyType = connection.a_3.b.type();
            StringBuilder builder = new StringBuilder();
            builder.append(request.b);
            builder.append(' ');
            boolean isHttps = request.a.a.equals("https");
            meituan.com.squareup.okhttp.o url = request.a;
            // Only when request.a.a is not "https" and the proxy type is HTTP is the whole url the
            // target; a request over Proxy.Type.DIRECT uses F.B(url) instead.
            if (!isHttps && proxyType == Proxy.Type.HTTP) {
                builder.append(url);
            } else {
                builder.append(F.B(url));
            }

            // The line is request.b, a space, the target and " HTTP/1.1"; writeHeaders then needs
            // state 0.
            builder.append(" HTTP/1.1");
            String requestLine = builder.toString();
            this.writeHeaders(request.c, requestLine);
        }
    }

    /**
     * Both branches return stream; kind 2 expects a ConvertedResponseBody and other kinds a
     * UrlConnectionResponseBody, so a body of the other type throws ClassCastException.
     */
    @Override
    public ResponseBody body() {
        switch (this.kind) {
        case 2:
            return (com.sankuai.meituan.retrofit2.ConvertedResponseBody) this.stream;
        default:
            return (com.sankuai.meituan.retrofit2.callfactory.urlconnection.UrlConnectionResponseBody) this.stream;
        }
    }

    /**
     * Returns the request body sink; needs state 1 and leaves 2. With no chunked header and
     * contentLength -1 the call throws.
     */
    @Override
    public meituan.okio.w c(w request, long contentLength) {
        if ("chunked".equalsIgnoreCase(request.c.e("Transfer-Encoding"))) {
            if (this.state != 1) {
                throw new IllegalStateException("state: " + this.state);
            } else {
                this.state = 2;
                return new meituan.com.squareup.okhttp.internal.http.c(this);
            }
        } else if (contentLength != -1L) {
            if (this.state != 1) {
                throw new IllegalStateException("state: " + this.state);
            } else {
                this.state = 2;
                return new meituan.com.squareup.okhttp.internal.http.e(this, contentLength);
            }
        } else {
            throw new IllegalStateException("Cannot stream a request body without chunked encoding or a known content length!");
        }
    }

    @Override
    public int code() {
        int i;
        switch (kind) {
            case 2:
                i = state;
                return i;
            default:
                return state;
        }
    }

    /**
     * Stores the engine that b() and the chunked path of a() read from stream, so it must run
     * before them.
     */
    @Override
    public void d(meituan.com.squareup.okhttp.internal.http.k connection) {
        stream = connection;
    }

    @Override
    public com.meituan.android.common.metricx.helpers.h e() {
        return this.readResponse();
    }

    /**
     * A negative index appends after every raw child, e.g. -1 with 5 raw children gives offset 5.
     * The helper and, with makeHidden, the hidden list are updated before addView; the adapter
     * hears of the attach only when adapter and holder both exist.
     */
    public void attachViewAt(View child, int index, boolean makeHidden) {
        z recyclerView = (z) owner;
        int offset;
        if (index < 0) {
            offset = recyclerView.a.getChildCount();
        } else {
            offset = offsetToChildIndex(index);
        }
        l1 hiddenHelper = (l1) dataHolder;
        hiddenHelper.e(offset, makeHidden);
        if (makeHidden) {
            hideView(child);
        }
        recyclerView.a.addView(child, offset);
        Z vh = RecyclerView.J(child);
        B adapter = recyclerView.a.m;
        if (adapter != null && vh != null) {
            adapter.onViewAttachedToWindow(vh);
        }
    }

    @Override
    public void finishRequest() {
        ((r) this.auxData).flush();
    }

    /**
     * Re-attaches a view with params; its holder must be temporarily detached or ignored, else
     * this throws, and its temporary-detach flag is cleared before RecyclerView.a adds it. A view
     * without a holder throws only when RecyclerView.T0 is set.
     */
    public void attachViewWithParams(View child, int index, ViewGroup.LayoutParams params, boolean makeHidden) {
        z recyclerView = (z) owner;
        int offset;
        if (index < 0) {
            offset = recyclerView.a.getChildCount();
        } else {
            offset = offsetToChildIndex(index);
        }
        l1 hiddenHelper = (l1) dataHolder;
        hiddenHelper.e(offset, makeHidden);
        if (makeHidden) {
            hideView(child);
        }
        Z vh = RecyclerView.J(child);
        if (vh != null) {
            if (!vh.isTmpDetached() && !vh.shouldIgnore()) {
                throw new IllegalArgumentException(O.j(recyclerView.a,
                    new StringBuilder("Called attach on a child which is not detached: ").append(vh)));
            }
            if (RecyclerView.U0) {
                vh.toString();
            }
            vh.clearTmpDetachFlag();
        } else if (RecyclerView.T0) {
            throw new IllegalArgumentException(O.j(recyclerView.a,
                new StringBuilder("No ViewHolder found for child: ").append(child).append(", index: ")
                    .append(offset)));
        }
        RecyclerView.a(recyclerView.a, child, offset, params);
    }

    /**
     * Maps the visible index, updates the helper with f, adds flag 256 to the holder and detaches
     * through RecyclerView.b. A holder already temporarily detached and not ignored makes it
     * throw; a missing child throws only when RecyclerView.T0 is set.
     */
    public void detachViewAt(int index) {
        int offset = offsetToChildIndex(index);
        l1 hiddenHelper = (l1) dataHolder;
        hiddenHelper.f(offset);
        z recyclerView = (z) owner;
        View child = recyclerView.a.getChildAt(offset);
        if (child != null) {
            Z vh = RecyclerView.J(child);
            if (vh != null) {
                if (vh.isTmpDetached()
                    && !vh.shouldIgnore()) {
                    throw new IllegalArgumentException(O.j(recyclerView.a,
                        new StringBuilder("called detach on an already detached child ").append(vh)));
                }
                if (RecyclerView.U0) {
                    vh.toString();
                }
                vh.addFlags(256);
            }
        } else if (RecyclerView.T0) {
            throw new IllegalArgumentException(
                O.j(recyclerView.a, new StringBuilder("No view at offset ").append(offset)));
        }
        RecyclerView.b(recyclerView.a, offset);
    }

    /**
     * Kind 2 takes the list from auxData's a_3 field; other kinds use auxData itself, which in the
     * view role is the hidden-view list.
     */
    @Override
    public List headers() {
        switch (this.kind) {
        case 2:
            return (ArrayList) ((com.meituan.android.common.sniffer.c) this.auxData).a_3;
        default:
            return (ArrayList) this.auxData;
        }
    }

    public View getChildAt(int index) {
        int offset = offsetToChildIndex(index);
        z recyclerView = (z) owner;
        return recyclerView.a.getChildAt(offset);
    }

    /**
     * E.g. 7 raw children with 2 hidden gives 5.
     */
    public int getVisibleChildCount() {
        return ((z) owner).a.getChildCount() - ((ArrayList) auxData).size();
    }

    /**
     * curIndex starts at the visible index; each pass subtracts dataHolder.b(curIndex) and jumps
     * forward by the remaining gap, and on a match steps past positions where dataHolder.d holds.
     * For index 2, if b(2) is 1 then curIndex becomes 3; if b(3) is 1 the gap is 0 and 3 is
     * returned unless d(3) holds. Negative input or reaching the raw child count returns -1.
     */
    public int offsetToChildIndex(int offset) {
        if (offset < 0) return -1;
        z recyclerView = (z) owner;
        final int childCount = recyclerView.a.getChildCount();

        int curIndex = offset;
        l1 hiddenHelper = (l1) dataHolder;
        while (curIndex < childCount) {
            int offsetDiff = hiddenHelper.b(curIndex);
            int realOffset = curIndex - offsetDiff;
            int dist = offset - realOffset;
            if (dist == 0) {
                while (hiddenHelper.d(curIndex)) {
                    curIndex++;
                }
                return curIndex;
            }
            curIndex += dist;
        }
        return -1;
    }

    public View getRawChildAt(int offset) {
        return ((z) owner).a.getChildAt(offset);
    }

    public int getRawChildCount() {
        return ((z) owner).a.getChildCount();
    }

    /**
     * dataHolder is not touched here, only the hidden list and the holder's hidden state.
     */
    public void hideView(View view) {
        ((ArrayList) auxData).add(view);
        z recyclerView = (z) owner;
        Z vh = RecyclerView.J(view);
        if (vh != null) {
            vh.onEnteredHiddenState(recyclerView.a);
        }
    }

    /**
     * Used by a() with 0 when there is no body and with the known length otherwise.
     */
    public meituan.com.squareup.okhttp.internal.http.f newFixedLengthCodec(long contentLength) {
        if (this.state != 4) {
            throw new IllegalStateException("state: " + this.state);
        } else {
            this.state = 5;
            return new meituan.com.squareup.okhttp.internal.http.f(this, contentLength);
        }
    }

    /**
     * Reads lines until an empty one and splits each at the first ':' from position 1: "Host: a"
     * gives "Host" and " a" with its space, ":path:/x" gives ":path" and "/x", ":x" gives "" and
     * "x", and a line with no colon goes in whole with an empty name.
     */
    public q readHeaders() {
        f0 builder = new f0(9);

        while(true) {
            String line = ((s)this.dataHolder).readUtf8LineStrict(Long.MAX_VALUE);
            if (line.length() == 0) {
                return new q(builder);
            }

            // "name:value"; a leading ':' belongs to the value
            int index = line.indexOf(":", 1);
            if (index != -1) {
                builder.h(line.substring(0, index), line.substring(index + 1));
            } else if (line.startsWith(":")) {
                builder.h("", line.substring(1));
            } else {
                builder.h("", line);
            }
        }
    }

    /**
     * Loops over status lines: when statusLine.b is 100 the following headers are read and
     * dropped, so 100 then 200 returns the builder for 200 with state 4. End of stream on either
     * read becomes an IOException naming owner, with the EOFException as cause.
     */
    public com.meituan.android.common.metricx.helpers.h readResponse() {
        try {
            int currentState = this.state;
            if (currentState != 1 && currentState != 3) {
                throw new IllegalStateException("state: " + this.state);
            }
            EOFException endOfStream;
            while (true) {
                com.xiaomi.push.m statusLine;
                try {
                    // the line reader does not declare EOFException
                    if (false) {
                        throw (EOFException) null;
                    }
                    statusLine = com.xiaomi.push.m.y(((s) this.dataHolder).readUtf8LineStrict(Long.MAX_VALUE));
                } catch (EOFException e) {
                    endOfStream = e;
                    break;
                }
                int statusCode = statusLine.b;
                try {
                    if (false) {
                        throw (EOFException) null;
                    }
                    com.meituan.android.common.metricx.helpers.h builder = new com.meituan.android.common.metricx.helpers.h(1);
                    builder.c = (meituan.com.squareup.okhttp.Protocol) statusLine.c;
                    builder.a = statusCode;
                    builder.d = (String) statusLine.d_3;
                    builder.f = this.readHeaders().h();
                    if (statusCode != 100) {
                        this.state = 4;
                        return builder;
                    }
                } catch (EOFException e) {
                    endOfStream = e;
                    break;
                }
            }
            Throwable exception = new IOException("unexpected end of stream on " + (C) this.owner);
            exception.initCause(endOfStream);
            throw exception;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String reason() {
        switch (this.kind) {
            case 2:
                String reason = (String)this.dataHolder;
                return reason;
            default:
                return (String)this.dataHolder;
        }
    }

    /**
     * The holder is notified only when the view was listed; an unknown view is ignored, and only
     * its first entry is removed.
     */
    public void unhideView(View view) {
        ArrayList views = ((ArrayList) auxData);
        if (views.remove(view)) {
            z recyclerView = (z) owner;
            Z vh = RecyclerView.J(view);
            if (vh != null) {
                vh.onLeftHiddenState(recyclerView.a);
            }
        }
    }

    /** Writes the {@code requestLine} followed by the request headers. */
    public void writeHeaders(q headers, String requestLine) {
        // Each header pair is written as g(i), ": ", j(i) and CRLF, and a blank CRLF ends the
        // block, e.g. "GET / HTTP/1.1\r\nHost: x\r\n\r\n" for one pair.
        if (this.state != 0) {
            throw new IllegalStateException("state: " + this.state);
        } else {
            r sink = (r) auxData;
            sink.writeUtf8(requestLine);
            sink.writeUtf8("\r\n");
            int index = 0;

            for(int size = headers.i(); index < size; ++index) {
                sink.writeUtf8(headers.g(index));
                sink.writeUtf8(": ");
                sink.writeUtf8(headers.j(index));
                sink.writeUtf8("\r\n");
            }

            sink.writeUtf8("\r\n");
            this.state = 1;
        }
    }

    /**
     * Kind 1 ends with the hidden count, e.g. ", hidden list:2"; other kinds use Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                StringBuilder builder = new StringBuilder();
                builder.append(((l1) dataHolder).toString());
                builder.append(", hidden list:");
                builder.append(((ArrayList) auxData).size());
                return builder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * owner is a String only in the holder role.
     */
    @Override
    public String url() {
        switch (this.kind) {
        case 2:
            return (String)this.owner;
        default:
            return (String)this.owner;
        }
    }
}
