package com.meituan.android.common.mtguard.wtscore.plugin.sign.interceptors;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.Reference;
import java.lang.reflect.Proxy;

import org.json.JSONObject;

/**
 * The sign interceptors' reach into the verification SDK, by class name only (it may be absent):
 * whether its confirm class is there, the version it declares, and opening a verification for the
 * request code of a response body that asks for one.
 */
final class IOUtils {
    /**
     * Static helpers only, never instantiated.
     */
    private IOUtils() {
    }

    static boolean getYodaReady(String confirmClassName) {
        // Any Throwable counts as absent, including linkage errors raised while loading or
        // initialising the class.
        try {
            Class.forName(confirmClassName);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /** The implementation version of the confirm class's package, or null when none is declared. */
    static String getYodaVersion(String confirmClassName) {
        try {
            // getPackage may be null, and the manifest may declare no implementation version.
            // Either way the result is null.
            Package pkg = Class.forName(confirmClassName).getPackage();
            return pkg == null ? null : pkg.getImplementationVersion();
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Starts the verification of the body's request_code from the given activity, or else from the
     * current one; the result goes to a listener that only hears it.
     */
    static void openYoda(Context context, String body, String confirmClassName, String listenerClassName) {
        try {
            // A missing request_code gives an empty string and stops below. A body that is not
            // JSON throws and is swallowed.
            String requestCode = new JSONObject(body).optString("request_code");
            Reference<?> current = kotlin.coroutines.f.m_2;
            // A non-Activity context falls back to the referent of this reference. Both the
            // reference and its referent may be null.
            Activity activity = context instanceof Activity ? (Activity) context
                    : current != null ? (Activity) current.get() : null;
            if (requestCode.isEmpty() || activity == null) {
                return;
            }
            // Loading the listener by name keeps this class free of a compile-time tie to the
            // verification SDK. If it is absent, the lookup throws and the call does nothing.
            Class<?> listenerClass = Class.forName(listenerClassName);
            // The proxy answers hashCode and equals by identity so it can sit in hash-based
            // collections. Every other callback returns null, so the verification result is not
            // acted on here.
            Object listener = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class<?>[]{listenerClass},
                    (proxy, method, args) -> method.getName().equals("hashCode") ? System.identityHashCode(proxy)
                            : method.getName().equals("equals") ? (Object) (proxy == args[0]) : null);
            Object confirm = Class.forName(confirmClassName).getMethod("getInstance", Activity.class, listenerClass)
                    .invoke(null, activity, listener);
            // startConfirm is looked up on the runtime class of the object getInstance returned.
            confirm.getClass().getMethod("startConfirm", String.class).invoke(confirm, requestCode);
        } catch (Throwable ignored) {
        }
    }
}
