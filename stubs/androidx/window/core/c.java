// Stand-in under the short name the login presenters use (androidx.window.core.c) for the handler
// behind a presenter's view proxy: a call goes on to the view while the view is still there (held
// weakly, b); once it is gone, the call does nothing and answers the type's default.
package androidx.window.core;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class c implements InvocationHandler {
    public final Object a;
    public final WeakReference<Object> b;

    public c(Object presenter, Object view) {
        this.a = presenter;
        this.b = new WeakReference<>(view);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object view = b.get();
        if (view == null) {
            Class<?> type = method.getReturnType();
            if (type == boolean.class) {
                return false;
            }
            if (type == long.class) {
                return 0L;
            }
            if (type == float.class || type == double.class) {
                return type == float.class ? (Object) 0f : (Object) 0d;
            }
            if (type == int.class || type == short.class || type == byte.class || type == char.class) {
                return type == int.class ? (Object) 0 : type == short.class ? (Object) (short) 0
                        : type == byte.class ? (Object) (byte) 0 : (Object) '\0';
            }
            return null;
        }
        try {
            return method.invoke(view, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
