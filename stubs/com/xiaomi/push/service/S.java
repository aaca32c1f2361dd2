package com.xiaomi.push.service;

import com.meituan.passport.handler.exception.RequestCodeCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * Stand-in for a minified class of the Xiaomi push SDK (not served) that also carries small jobs
 * of the app picked by kind. The SDK part: o() is the service's client registry, n(channel, user)
 * the login info a channel's client holds (i its security key, made when first asked for). Kind 4
 * hands a network call's response (the value given to call) to its subscriber (arg) and completes
 * it. Kind 6 is the passport request-code callback of a SubjectHandler (target its result
 * subject, arg the activity): the risk check of the request code runs on the verification page;
 * passed or cancelled, the subject completes, an error fails it; without a code it completes.
 */
public class S implements Action1<Object>, RequestCodeCallback {
    private static S registry;

    public final int kind;
    public final Object target;
    public final Object arg;
    private final Map<String, ClientLoginInfo> logins = new HashMap<>();

    public S(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    public static synchronized S o() {
        if (registry == null) {
            registry = new S(-1, null, null);
        }
        return registry;
    }

    public synchronized ClientLoginInfo n(String channel, String userId) {
        String key = channel + "/" + userId;
        ClientLoginInfo info = logins.get(key);
        if (info == null) {
            info = new ClientLoginInfo(UUID.randomUUID().toString());
            logins.put(key, info);
        }
        return info;
    }

    @Override
    public void call(Object value) {
        switch (kind) {
            case 4: {
                Subscriber subscriber = (Subscriber) arg;
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(value);
                    subscriber.onCompleted();
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onRequestCode(String requestCode) {
        if (kind != 6) {
            return;
        }
        final rx.Observer result = (rx.Observer) target;
        if (requestCode == null || requestCode.isEmpty()) {
            result.onCompleted();
            return;
        }
        com.meituan.android.yoda.YodaConfirm.getInstance((android.app.Activity) arg, new com.meituan.android.yoda.YodaResponseListener() {
            @Override
            public void onYodaResponse(String code, String responseCode) {
                result.onCompleted();
            }

            @Override
            public void onCancel(String code) {
                result.onCompleted();
            }

            @Override
            public void onError(String code, com.meituan.android.yoda.retrofit.Error error) {
                result.onError(new com.meituan.passport.exception.ApiException(
                        error == null ? null : error.message, error == null ? -1 : error.code, "yoda"));
            }
        }).startConfirm(requestCode);
    }

    /** A channel client's login: i its security key. */
    public static final class ClientLoginInfo {
        public final String i;

        ClientLoginInfo(String security) {
            this.i = security;
        }
    }
}
