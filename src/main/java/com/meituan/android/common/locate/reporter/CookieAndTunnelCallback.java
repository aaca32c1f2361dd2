/*
 * Adapts one delegate object to several callback interfaces: a log-upload status listener, a
 * tunnel data handler, an okhttp3 CookieJar and a Kotlin annotation visitor. Each delegate-based
 * method casts the shared delegate field to the type it needs (LogUploadManager, DistributionInfo,
 * KernelCookieHandler or TunnelHandlerDelegate). An instance therefore works only in the role that
 * matches the object it was built with, and calling another role's method throws
 * ClassCastException. Cookie loading turns the handler's Cookie headers into Cookie objects, and
 * saving formats cookies back into Set-Cookie strings. Tunnel callbacks decode or read data
 * through the delegate's codec and readers, then hand the results to its next handler.
 */
package com.meituan.android.common.locate.reporter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import androidx.collection.H;
import androidx.compose.foundation.lazy.staggeredgrid.B;

import com.dianping.logreportswitcher.utils.DistributionInfo;
import com.dianping.networklog.LogUploadManager;
import com.dianping.networklog.UploadStatusListener;
import com.dianping.nvbinarytunnel.TunnelPacket;
import com.dianping.nvtunnelkit.kit.ByteBufferWrapper;
import com.dianping.nvtunnelkit.kit.PacketReader;
import com.dianping.nvtunnelkit.kit.TunnelDataHandler;
import com.dianping.nvtunnelkit.kit.TunnelHandlerDelegate;
import com.meituan.android.common.locate.cache.CookieBuilder;
import com.meituan.android.common.locate.platform.logs.LocateLogger;
import com.sankuai.meituan.kernel.net.okhttp3.KernelCookieHandler;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import meituan.okhttp3.Cookie;
import meituan.okhttp3.HttpUrl;

import org.json.JSONException;

public final class CookieAndTunnelCallback implements UploadStatusListener,
        TunnelDataHandler, meituan.okhttp3.CookieJar, kotlin.reflect.jvm.internal.impl.load.kotlin.l {
    /**
     * Holds the collaborator that the callbacks cast; after the Context constructor it is a String
     * holding the stored config, or the empty string.
     */
    public Object delegate;
    public static CookieAndTunnelCallback instance;
    /**
     * Loads the "prevent_shaking_config" preference string into delegate; a null context,
     * application context or preferences leaves it as the empty string.
     */
    public CookieAndTunnelCallback(Context context){
        delegate = "";
        if(context!=null && context.getApplicationContext() != null){
            SharedPreferences sharedpreferences = ConfigManager2.getPreferences(context.getApplicationContext());
            if(sharedpreferences!=null) {
                delegate = sharedpreferences.getString("prevent_shaking_config", "");
                // An empty config stops here, so no JSON parsing is attempted.
                if("".equals(delegate)){
                    return;
                }
                org.json.JSONObject json;
                try {
                    json = new org.json.JSONObject((String)delegate);
                } catch (JSONException e) {
                    // Malformed JSON is only logged, and delegate keeps the raw string.
                    LocateLogger.log("prevent shaking new json exception");
                    return;
                }
                if(json.has("level")){
                    json.optInt("level");
                }
                if(json.has("bizkeys")){
                    json.optString("bizkeys");
                }

            }
        }
    }
    /**
     * Leaves delegate null, so every delegate-based callback throws NullPointerException when it
     * dereferences it.
     */
    public CookieAndTunnelCallback(){

    }

    /**
     * The argument's type decides which interface methods of this instance can be used.
     */
    public CookieAndTunnelCallback(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onLisenterUploadLogStatus(String result, int logNum) {
        // Posts the status to the upload manager's handler as message 273, with the count in arg1
        // and the result text in obj, so it is handled on that handler's thread instead of the
        // caller's.
        LogUploadManager e = (LogUploadManager)delegate;
        Handler handler = e.handler;
        Message msg = handler.obtainMessage();
        msg.what = 273;
        msg.arg1 = logNum;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    public final boolean hasValidItem(int position) {
        // Positions outside 0..size-1 return false before any node is read, so out-of-range input
        // never reaches getNode.
        if(position < 0 || position >= ((DistributionInfo)delegate).size)return false;
        androidx.compose.foundation.lazy.staggeredgrid.c multiChildDataNode =
                (androidx.compose.foundation.lazy.staggeredgrid.c) ((DistributionInfo)delegate).getNode(position).data;
        H anchors2 = multiChildDataNode.c;
        // True only when the node's c is present and its b_3 is B.a; a null c gives false.
        if (anchors2 != null && (B)anchors2.b_3 == B.a) {
            return true;
        }
        return false;
    }

    @Override
    public final List b(HttpUrl url) {
        List result = null;
        KernelCookieHandler cookieHandler = (KernelCookieHandler)delegate;
        Map<String, List<String>> headers;
        try {
            headers = cookieHandler.get(url.o(), Collections.emptyMap());
        } catch (IOException e) {
            return Collections.emptyList();
        }

        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            String key = entry.getKey();
            // Only Cookie and Cookie2 headers, matched ignoring case and having at least one
            // value, are parsed; all other headers are ignored.
            if (("Cookie".equalsIgnoreCase(key) || "Cookie2".equalsIgnoreCase(key)) && !entry.getValue().isEmpty()) {
                for (String header : entry.getValue()) {
                    // result is created lazily, so when no header matches, the method returns
                    // Collections.emptyList().
                    if (result == null) {
                        result = new ArrayList();
                    }
                    // split the header into ';' or ',' separated name=value pairs
                    List cookies = new ArrayList();
                    int length = header.length();
                    int pairEnd;
                    // Each pass handles the text from pos up to pairEnd, then restarts one
                    // character after it.
                    for (int pos = 0; pos < length; pos = pairEnd + 1) {
                        pairEnd = meituan.okhttp3.internal.a.i(pos, length, header, ";,");
                        int equalsSign = meituan.okhttp3.internal.a.j(header, '=', pos, pairEnd);
                        String name = meituan.okhttp3.internal.a.v(header, pos, equalsSign);
                        // Names starting with $ are skipped, so a="x"; $Path=/ gives the single
                        // cookie a=x.
                        if (!name.startsWith("$")) {
                            String value;
                            // A pair without '=' gets the empty string as its value.
                            if (equalsSign < pairEnd) {
                                value = meituan.okhttp3.internal.a.v(header, equalsSign + 1, pairEnd);
                            } else {
                                value = "";
                            }
                            // Surrounding double quotes are removed, turning "x" into x.
                            if (value.startsWith("\"") && value.endsWith("\"")) {
                                value = value.substring(1, value.length() - 1);
                            }
                            CookieBuilder builder = new CookieBuilder();
                            // An untrimmed name or value aborts the whole call with
                            // IllegalArgumentException rather than skipping that pair.
                            if (!name.trim().equals(name)) {
                                throw new IllegalArgumentException("name is not trimmed");
                            }
                            builder.name = name;
                            if (value == null) {
                                throw new NullPointerException("value == null");
                            }
                            if (!value.trim().equals(value)) {
                                throw new IllegalArgumentException("value is not trimmed");
                            }
                            builder.value = value;
                            // Every cookie takes its domain from url.d passed through a.c; a null
                            // from either throws instead of producing a cookie with no domain.
                            String host = url.d;
                            if (host == null) {
                                throw new NullPointerException("domain == null");
                            }
                            String domain = meituan.okhttp3.internal.a.c(host);
                            if (domain == null) {
                                throw new IllegalArgumentException("unexpected domain: ".concat(host));
                            }
                            builder.domain = domain;
                            cookies.add(new Cookie(builder));
                        }
                    }
                    // The pairs from one header are appended together once that header is fully
                    // parsed.
                    result.addAll(cookies);
                }
            }
        }

        // The list handed back cannot be modified by the caller.
        return result != null ? Collections.unmodifiableList(result) : Collections.emptyList();
    }

    @Override
    public final void c(HttpUrl url, List cookies) {
        List<String> cookieStrings = new ArrayList(cookies.size());
        Cookie cookie;

        StringBuilder header;
        // The update clause adds the header only after the body has appended all attributes, so
        // each stored string is complete. For example, a_3 sid, b 1, i false, d_3 example.com, e /
        // and no flags gives sid=1; domain=.example.com; path=/.
        for(Iterator iterator = cookies.iterator(); iterator.hasNext(); ((List)cookieStrings).add(header.toString())) {
            cookie = (Cookie)iterator.next();
            header = (new StringBuilder()).append(cookie.a_3).append('=').append(cookie.b);
            // When h is set, a c of Long.MIN_VALUE is written as max-age=0 and any other c as an
            // expires date formatted by the DateFormat from HttpDate.a_3.
            if (cookie.h) {
                if (cookie.c == Long.MIN_VALUE) {
                    (header).append(";").append(" max-age=0");
                } else {
                    header.append("; expires=").append(
                            ((DateFormat) meituan.okhttp3.internal.http.HttpDate.a_3.get()).format(new Date(cookie.c)));
                }
            }

            // The domain attribute, with a leading dot, is written only when i is false.
            if (!cookie.i) {
                header.append("; domain=.").append(cookie.d_3);
            }

            header.append("; path=").append(cookie.e);
            if (cookie.f) {
                header.append("; secure");
            }

            if (cookie.g) {
                header.append("; httponly");
            }
        }

        // All strings share the single Set-Cookie key; an empty cookie list stores an empty value
        // list.
        Map result = Collections.singletonMap("Set-Cookie", cookieStrings);
        KernelCookieHandler cm = (KernelCookieHandler)delegate;
        try {
            cm.put(url.o(), result);
        } catch (IOException e) {
        }

    }

    @Override
    public void onBuffer(Object in, androidx.media3.decoder.d params) {
        TunnelHandlerDelegate delegat = (TunnelHandlerDelegate)delegate;
        in = delegat.packetCodec.decode((ByteBufferWrapper) in);
        if (in == null) {
            SkyeyeConfig.log(TunnelHandlerDelegate.TAG, "onError() called with: pkg is null, clz " + TunnelHandlerDelegate.class.getCanonicalName());
        }
        // Without a next handler, the decoded data is dropped.
        TunnelDataHandler next = delegat.nextHandler;
        if (next != null) {
            next.onBuffer(in, params);
        }
    }

    @Override
    public void onPacket(Object in, TunnelPacket message, int type) {
        TunnelHandlerDelegate delegat = (TunnelHandlerDelegate)delegate;
        // Readers are looked up by the packet itself; with no reader, the packet goes nowhere.
        PacketReader reader = (PacketReader) delegat.readers.get(message);
        if(reader != null) {
            List<Object> result = new LinkedList<>();
            try {
                reader.read(message, type, in, result);
            } catch (Exception e3) {
                // A failing reader is logged, and whatever it had put in result before failing is
                // still forwarded below.
                if(TunnelHandlerDelegate.debug){
                    e3.printStackTrace();
                }
                SkyeyeConfig.logException(TunnelHandlerDelegate.TAG, "decode err in " + TunnelHandlerDelegate.class.getCanonicalName(), e3);
            }
            // Each read result goes to the next handler in order, along with the original packet
            // and type.
            for (Object aResult : result) {
                TunnelDataHandler next = delegat.nextHandler;
                if (next != null) {
                    next.onPacket(aResult, message, type);
                }
            }
        }
    }

    @Override
    public void onAudioConfig(androidx.media3.exoplayer.audio.p exception) {
        SkyeyeConfig.logException(TunnelHandlerDelegate.TAG, "onError(), clz " + TunnelHandlerDelegate.getClassName((TunnelHandlerDelegate)delegate), exception);
        TunnelDataHandler tunnelDataHandler = ((TunnelHandlerDelegate)delegate).nextHandler;
        if (tunnelDataHandler != null) {
            tunnelDataHandler.onAudioConfig(exception);
        }
    }

    @Override
    public void s() {
    }

    @Override
    public void u(kotlin.reflect.jvm.internal.impl.name.f name, Object value) {
    }

    @Override
    public void w(kotlin.reflect.jvm.internal.impl.name.f name, kotlin.reflect.jvm.internal.impl.name.b enumClassId,
            kotlin.reflect.jvm.internal.impl.name.f enumEntryName) {
    }

    @Override
    public kotlin.reflect.jvm.internal.impl.load.kotlin.l v(kotlin.reflect.jvm.internal.impl.name.b classId,
            kotlin.reflect.jvm.internal.impl.name.f name) {
        return null;
    }

    @Override
    public kotlin.reflect.jvm.internal.impl.load.kotlin.m x(kotlin.reflect.jvm.internal.impl.name.f name) {
        // Returns a new header.b tied to this instance with 2 only when name.b() is "b"; any other
        // name gets null.
        if ("b".equals(name.b())) {
           return new kotlin.reflect.jvm.internal.impl.load.kotlin.header.b(this, 2);
        } else {
            return null;
        }
    }
    @Override
    public void t(kotlin.reflect.jvm.internal.impl.name.f name,
            kotlin.reflect.jvm.internal.impl.resolve.constants.f value) {}
}
