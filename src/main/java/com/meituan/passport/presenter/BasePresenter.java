/*
 * Base for presenters that reach their view through a dynamic proxy. The constructor wraps the
 * view in the handler c and builds a proxy that implements the interfaces declared on the view's
 * class and each of its superclasses. getView reads the view back through the weak reference the
 * handler keeps in b. postToMainThread runs work only while destroyed is false and that reference
 * still yields the view, and it posts to the main looper when called from another thread. The
 * static mainHandler is shared by every presenter instance.
 */
package com.meituan.passport.presenter;

import android.os.Handler;
import android.os.Looper;

import androidx.window.core.c;

import com.meituan.passport.login.fragment.presenter.LoginCallback;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;

public abstract class BasePresenter implements PresenterView {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final c invocationHandler;
    public final Object proxy;
    public boolean destroyed = false;

    public BasePresenter(LoginCallback view) {
        //代理
        this.invocationHandler = new c(this,(LoginCallback)view);
        Class<?>[] set = getAllInterfaces(view.getClass());
        // The HashSet drops interfaces repeated along the class chain, because
        // Proxy.newProxyInstance rejects an interface listed twice. The proxy is defined in this
        // presenter's class loader.
        this.proxy = Proxy.newProxyInstance(getClass().getClassLoader(),
                new HashSet<>(Arrays.asList(set)).toArray(new Class[]{}),
                invocationHandler);
    }

    /**
     * Recurses up the superclass chain and appends each superclass's declared interfaces after the
     * class's own. Interfaces inherited only through other interfaces are not added. For example,
     * a class implementing A whose superclass implements B and A yields [A, B, A], so duplicates
     * are possible.
     */
    public static Class<?>[] getAllInterfaces(Class<?> type) {
        Class<?>[] allInterfaces = type.getInterfaces();
        if (type.getSuperclass() != null) {
            Class<?>[] superClassInterfaces = getAllInterfaces(type.getSuperclass());
            if (superClassInterfaces != null) {
                final Class<?>[][] newInterfaces = new Class<?>[][]{superClassInterfaces};
                final int oldSize = allInterfaces.length;
                allInterfaces = Arrays.copyOf(allInterfaces, newInterfaces[0] != null
                        ? oldSize + newInterfaces[0].length
                        : oldSize);
                if (newInterfaces[0] != null && newInterfaces[0].length != 0) {
                    System.arraycopy(newInterfaces[0], 0, allInterfaces, oldSize, newInterfaces[0].length);
                }
            }
        }
        return allInterfaces;
    }

    /** The view while it is still there (the proxy's handler holds it weakly), else null. */
    public final Object getView() {
        return ((WeakReference<?>) invocationHandler.b).get();
    }

    public final Object getProxy() {
        System.out.println(proxy);
        return proxy;
    }

    /**
     * 视图仍存在时在主线程执行
     */
    public final void postToMainThread(Runnable runnable) {
        if (!destroyed) {
            if (this.invocationHandler != null) {
                Reference viewRef = (WeakReference) this.invocationHandler.b;
                if (viewRef != null && viewRef.get() != null) {
                    // On the main thread the runnable runs at once and synchronously. From any
                    // other thread it is queued on the main looper, and the destroyed and view
                    // checks are not repeated when it later runs.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        mainHandler.post(runnable);
                    } else {
                        runnable.run();
                    }
                }
            }
        }
    }
}
