/*
 * Acts as one general-purpose callback whose meaning depends on which interface method is called
 * and on what payload holds, with kind choosing the branch where one method has several uses. As
 * an RxJava Func1 it either reports on a heartbeat task's packet lists (kind 5) or stamps network
 * headers onto a response from a tunnel config. As a passport error handler it completes a resume
 * task's result subject. As a Kotlin header annotation visitor it copies metadata arguments into a
 * visitor object. Each use casts payload differently, so a holder must carry the payload its
 * caller's method expects.
 */
package com.meituan.android.common.locate.provider;

import android.text.TextUtils;

import androidx.media3.common.O;

import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.ResponseData;
import com.dianping.nvtunnelkit.kit.TunnelConfig;
import com.dianping.nvtunnelkit.ext.HeartbeatTask;
import com.meituan.passport.converter.ApiErrorHandler;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.handler.resume.ResumeTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import rx.functions.Func1;
import rx.subjects.PublishSubject;

public final class CallbackHolder implements Func1, ApiErrorHandler, kotlin.reflect.jvm.internal.impl.load.kotlin.l {
    public static CallbackHolder instance;
    public final int kind;
    /**
     * Untyped and cast per method: ArrayList, header visitor, HeartbeatTask, TunnelConfig or
     * ResumeTask, depending on which role the holder plays.
     */
    public Object payload;

    public CallbackHolder(int kind) {
        this.kind = kind;
    }

    public CallbackHolder(int kind, Object obj) {
        this.kind = kind;
        this.payload = obj;
    }

    @Override // kotlin.reflect.jvm.internal.impl.load.kotlin.l
    public void s() {
    }

    // Fails on the first pending entry, if there is one.
    public void rethrowIfPending() {
        ArrayList list = (ArrayList) this.payload;
        // A null or empty list returns normally; otherwise only the first element is passed to
        // O.g, because the throw leaves the method.
        if (list != null && list.size() != 0) {
            Iterator it = list.iterator();
            if (it.hasNext()) {
                throw O.g(it);
            }
        }
    }

    public static synchronized CallbackHolder getInstance() {
        CallbackHolder callbackHolder;
        synchronized (CallbackHolder.class) {
            // Built on the first call only, as kind 0 with an empty list; every later call returns
            // the same object.
            if (instance == null) {
                CallbackHolder newHolder = new CallbackHolder(0);
                newHolder.payload = new ArrayList<>();
                instance = newHolder;
            }
            callbackHolder = instance;
        }
        return callbackHolder;
    }

    // Copies header annotation arguments into the visitor held in payload, by argument name.
    @Override // kotlin.reflect.jvm.internal.impl.load.kotlin.l
    public void u(kotlin.reflect.jvm.internal.impl.name.f name, Object obj) {
        String key = name.b();
        kotlin.reflect.jvm.internal.impl.load.kotlin.header.d visitor = (kotlin.reflect.jvm.internal.impl.load.kotlin.header.d) this.payload;
        // Each recognized key is written only when the value has the expected type; a mismatched
        // type or an unrecognized key leaves the visitor unchanged.
        if ("k".equals(key)) {
            if (obj instanceof Integer) {
                kotlin.reflect.jvm.internal.impl.load.kotlin.header.a.b.getClass();
                // A lookup that finds no entry for the integer stores UNKNOWN rather than null.
                kotlin.reflect.jvm.internal.impl.load.kotlin.header.a headerKind = (kotlin.reflect.jvm.internal.impl.load.kotlin.header.a) kotlin.reflect.jvm.internal.impl.load.kotlin.header.a.c.get((Integer) obj);
                visitor.g = headerKind == null ? kotlin.reflect.jvm.internal.impl.load.kotlin.header.a.UNKNOWN : headerKind;
            }
        } else if ("mv".equals(key)) {
            if (obj instanceof int[]) {
                visitor.a_3 = (int[]) obj;
            }
        } else if ("xs".equals(key)) {
            if (obj instanceof String) {
                String value = (String) obj;
                // An empty xs string is ignored, so any value already stored in b is kept.
                if (!value.isEmpty()) {
                    visitor.b = value;
                }
            }
        } else if ("xi".equals(key)) {
            if (obj instanceof Integer) {
                visitor.c_3 = (Integer) obj;
            }
        } else if ("pn".equals(key) && obj instanceof String && !((String) obj).isEmpty()) {
            visitor.getClass();
        }
    }

    @Override // kotlin.reflect.jvm.internal.impl.load.kotlin.l
    public kotlin.reflect.jvm.internal.impl.load.kotlin.m x(kotlin.reflect.jvm.internal.impl.name.f name) {
        String key = name.b();
        // d1 and d2 each get a header.b bound to this holder, told apart by 0 and 1; any other
        // name gets null.
        if ("d1".equals(key)) {
            return new kotlin.reflect.jvm.internal.impl.load.kotlin.header.b(this, 0);
        }
        if ("d2".equals(key)) {
            return new kotlin.reflect.jvm.internal.impl.load.kotlin.header.b(this, 1);
        }
        return null;
    }

    @Override // kotlin.reflect.jvm.internal.impl.load.kotlin.l
    public kotlin.reflect.jvm.internal.impl.load.kotlin.l v(kotlin.reflect.jvm.internal.impl.name.b classId, kotlin.reflect.jvm.internal.impl.name.f name) {
        return null;
    }

    @Override // kotlin.reflect.jvm.internal.impl.load.kotlin.l
    public void w(kotlin.reflect.jvm.internal.impl.name.f name, kotlin.reflect.jvm.internal.impl.name.b classId, kotlin.reflect.jvm.internal.impl.name.f entryName) {
    }

    @Override // kotlin.reflect.jvm.internal.impl.load.kotlin.l
    public void t(kotlin.reflect.jvm.internal.impl.name.f name, kotlin.reflect.jvm.internal.impl.resolve.constants.f value) {
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        switch (this.kind) {
            case 5:
                Long l = (Long) obj;
                synchronized (((HeartbeatTask) this.payload).lock) {
                    // Returns TRUE when t holds for either packet list and FALSE only when it
                    // fails for both; the check runs under the task's lock so both lists are read
                    // together.
                    if (!com.xiaomi.mipush.sdk.t.t(((HeartbeatTask) this.payload).activePackets) && !com.xiaomi.mipush.sdk.t.t(((HeartbeatTask) this.payload).pendingPackets)) {
                        return Boolean.FALSE;
                    }
                    return Boolean.TRUE;
                }
            default:
                Response response = (Response) obj;
                HashMap headers = response.headers();
                // Without a header map the response is rebuilt around a fresh one, so the puts
                // below land in the response that is returned.
                if (headers == null) {
                    headers = new HashMap();
                    ResponseData builder = response.newBuilder();
                    builder.headers = headers;
                    response = new Response(builder);
                }
                headers.put("network_lib", "mt-common-net/1.0");
                TunnelConfig config = (TunnelConfig) this.payload;
                // TextUtils.isEmpty treats null as empty, so a null or "" tunnelSource leaves
                // network_lib as the only header added.
                if (!TextUtils.isEmpty((String) config.tunnelSource)) {
                    headers.put("tunnel_source", (String) config.tunnelSource);
                }
                return response;
        }
    }

    @Override // com.meituan.passport.converter.ApiErrorHandler
    public boolean handleApiError(ApiException apiException, boolean z) {
        // Returns true whether or not a subject exists; when one does, its subscribers receive
        // completion rather than an error.
        PublishSubject publishSubject = ((ResumeTask) this.payload).resultSubject;
        if (publishSubject != null) {
            publishSubject.onCompleted();
        }
        return true;
    }

    public CallbackHolder() {
        // Kind 1, with a 16-slot array wrapped as the payload.
        this.kind = 1;
        this.payload = new androidx.compose.runtime.collection.d(new androidx.compose.foundation.lazy.layout.h[16]);
    }
}
