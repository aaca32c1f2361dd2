package com.dianping.sdk.pike.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.compose.animation.core.D;
import androidx.paging.E;
import androidx.paging.F0;
import androidx.paging.Q1;
import androidx.paging.S1;

import com.dianping.nvnetwork.tunnel2.TunnelSession;
import com.dianping.nvnetwork.util.SnapshotDispatcher;
import com.meituan.passport.bindphone.BindPhoneBaseFragment;
import com.meituan.passport.converter.ApiErrorHandler;
import com.meituan.passport.exception.ApiException;
import com.sankuai.gn.android.intermedia.StringResourceIds;
import com.sankuai.meituan.android.ui.widget.MainThreadRunner;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import rx.functions.Action1;

/**
 * One adapter with many roles; target's runtime type depends on the constructor used, and each
 * method casts target to the type it needs. Calling a method that does not match target throws
 * ClassCastException.
 */
public class ListenerAdapter implements androidx.compose.animation.core.s,
        E,
        com.bumptech.glide.load.d,
        Action1,
        ApiErrorHandler,
        MainThreadRunner {

    public static volatile ListenerAdapter instance;

    public Object target;

    public ListenerAdapter (Object target){
        this.target = target;
    }

    /**
     * Type 2 wraps an accessibility helper, type 10 makes a header list, and any other value makes
     * a main-thread Handler.
     */
    public ListenerAdapter (int type) {
        switch (type) {
            case 2:
                target = new androidx.core.view.accessibility.e(this);
                return;
            case 10:
                target = new ArrayList<>(20);
                return;
            default:
                target = new Handler(Looper.getMainLooper());
                return;
        }
    }

    /**
     * Double-checked lazy singleton; volatile on instance makes the published object visible to
     * all threads. It is built with type 0, so target is a main Handler.
     */
    public static ListenerAdapter getInstance () {
        if (instance == null) {
            synchronized (ListenerAdapter.class) {
                if (instance == null) {
                    instance = new ListenerAdapter(0);
                }
            }
        }
        return instance;
    }

    @Override
    public String getId() {
        return ((com.bumptech.glide.load.resource.gifbitmap.c) target).getId();
    }

    @Override
    public com.bumptech.glide.load.engine.j o(int width, int height, Object source) throws IOException {
        return ((com.bumptech.glide.load.resource.gifbitmap.c) target).o(width, height, new com.bumptech.glide.load.model.g((InputStream) source, null));
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).getMessage();
        TunnelSession.handleError((TunnelSession) target);
    }

    @Override
    public boolean handleApiError(ApiException apiException, boolean isHandled) {
        // An error already handled upstream stops here and returns true.
        if (isHandled) {
            return true;
        }

        BindPhoneBaseFragment fragment = (BindPhoneBaseFragment) target;

        fragment.subtitleView.setVisibility(View.VISIBLE);

        // These two codes reset the SMS input; the first selects the wrong-code text and the
        // second the timeout text.
        switch (apiException.code) {
            case 121008:
            case 121019:
                fragment.verificationView.clearInput();
                fragment.subtitleView.setText(apiException.code == 121008 ? StringResourceIds.passport_sms_code_error : StringResourceIds.passport_sms_code_timeout);
                break;

            default:
                fragment.subtitleView.setText(apiException.getMessage());
                break;
        }

        // Returning false tells the caller the error was not consumed.
        return false;
    }

    @Override
    public void a(S1 newList) {
        SnapshotDispatcher dispatcher = ((F0) target).g;
        // A list that is not a Q1 passes null as the snapshot.
        Q1 snapshot = newList instanceof Q1
                ? (Q1) newList
                : null;
        dispatcher.getClass();
        ((com.xiaomi.mipush.sdk.o) dispatcher.differ).n(snapshot, new androidx.compose.animation.h(27, newList));
    }

    public androidx.core.view.accessibility.d getAccessibilityNode(int virtualViewId) {
        return null;
    }

    public androidx.core.view.accessibility.d getParentNode() {
        return null;
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    public void onPanelEvent(int virtualViewId, androidx.core.view.accessibility.d node, String eventType, Bundle bundle) {
    }

    @Override
    public D get(int index) {
        return (D) target;
    }

    public void runOnMain(Runnable runnable) {
        Handler mainHandler = (Handler) target;
        // On the main thread the runnable runs at once; otherwise it is posted to the main
        // handler.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public ListenerAdapter () {}

    public void addHeaderLine(String headerLine) {
        // The search starts at index 1, so a leading colon is not treated as the separator, as in
        // ":authority:value".
        int index = headerLine.indexOf(":", 1);
        if (index != -1) {
            addHeader(headerLine.substring(0, index), headerLine.substring(index + 1));
        } else if (headerLine.startsWith(":")) {
            addHeader("", headerLine.substring(1));
        } else {
            addHeader("", headerLine);
        }
    }

    /**
     * Names and values alternate in one flat list: even index holds the name, odd holds the value.
     */
    public void addHeader(String name, String value) {
        ((ArrayList<String>) target).add(name);
        ((ArrayList<String>) target).add(value.trim());
    }

    public String getHeader(String name) {
        ArrayList<String> namesAndValues = (ArrayList<String>) target;
        // Scanning backwards returns the most recently added value for the name, matched without
        // case.
        for (int i = namesAndValues.size() - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase((namesAndValues).get(i))) {
                return namesAndValues.get(i + 1);
            }
        }
        return null;
    }

    public void removeHeader(String name) {
        int i = 0;
        while (i < ((ArrayList<String>) target).size()) {
            if (name.equalsIgnoreCase((((ArrayList<String>) target)).get(i))) {
                ((ArrayList<String>) target).remove(i);
                ((ArrayList<String>) target).remove(i);
                // After removing a pair, the index steps back so the next pair, now at i, is
                // checked.
                i -= 2;
            }
            i += 2;
        }
    }

    public void setHeader(String name, String value) {
        // The name and value are validated before they are stored.
        meituan.okhttp3.Headers.a(name);
        meituan.okhttp3.Headers.b(value, name);
        addHeader(name, value);
    }

    /**
     * Replaces every existing value for the name with this single value.
     */
    public void setHeaderValue(String name, String value) {
        meituan.okhttp3.Headers.a(name);
        meituan.okhttp3.Headers.b(value, name);
        removeHeader(name);
        addHeader(name, value);
    }
}
