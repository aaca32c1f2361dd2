// Stand-in for androidx.sqlite's FrameworkSQLiteDatabase companion under its short name
// (androidx.sqlite.db.framework.c; not served): c_3 lazily looks up SQLiteDatabase's hidden
// getThreadSession method, null where the platform has none.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Method;

public final class c {
    public static final kotlin.Lazy c_3 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> {
        try {
            Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
            method.setAccessible(true);
            return method;
        } catch (Throwable ignored) {
            return null;
        }
    });
}
