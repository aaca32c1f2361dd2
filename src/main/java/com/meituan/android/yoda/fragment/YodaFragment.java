package com.meituan.android.yoda.fragment;

import androidx.fragment.app.Fragment;

import com.meituan.android.yoda.IYodaVerifyListener;

/**
 * The verification page that hosts one verification step's sub-fragment: the request it verifies
 * (its action and url), the listener and loading strategy a restart by url goes on with, and
 * whether the page has closed.
 */
public class YodaFragment extends Fragment {
    public final RequestInfo requestInfo = new RequestInfo();
    public IYodaVerifyListener callback;
    public com.xiaomi.push.m1 extras;
    public boolean closed;

    public boolean isClosed() {
        return closed;
    }

    /** The request being verified: its action and the url a restart goes to. */
    public static final class RequestInfo {
        public Object action;
        public Object url;
    }
}
