package com.huawei.hms.adapter;

import android.util.Log;

/**
 * Stand-in for a minified shared helper class; u logs a caught exception after the given prefix;
 * k gives the login SDK's monitoring module for a scene name (null for a scene with none); m is
 * Koin's get; l is the composer's outlined step that closes a group, opens the next and reads its slot.
 */
public final class a {
    private a() {
    }

    /** The name a numbered value of the crash reporter's state record has in its JSON: the number. */
    public static String g(int key) {
        return String.valueOf(key);
    }

    /** The name of a background exception's type as the state record keeps it: 1 Java crash, 2 native crash, 3 ANR, 5 page cleared; others by number. */
    public static String z(int type) {
        switch (type) {
            case 1:
                return "java_crash";
            case 2:
                return "native_crash";
            case 3:
                return "anr";
            case 5:
                return "page_cleared";
            default:
                return String.valueOf(type);
        }
    }

    public static void u(Throwable e, StringBuilder prefix) {
        prefix.append(e == null ? null : e.getMessage());
        Log.d("LocateSdk", prefix.toString());
    }

    public static com.meituan.passport.exception.skyeyemonitor.module.SkyeyeModule k(String scene) {
        switch (scene) {
            case "outer_request":
                return new com.meituan.passport.exception.skyeyemonitor.module.CaptchaModule();
            case "dynamic_login":
                return new com.meituan.passport.exception.skyeyemonitor.module.OtherExceptionModule();
            default:
                return null;
        }
    }

    /** Koin's Scope.get for a Java class (made a KClass by the reflection factory), as the lowered get<T>() calls it. */
    public static Object m(kotlin.jvm.internal.z reflection, Class<?> type, org.koin.core.scope.Scope scope,
            org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0<org.koin.core.parameter.ParametersHolder> parameters) {
        return scope.get(reflection.b(type), qualifier, parameters);
    }

    /** A one-entry map (Kotlin's mapOf(key to value)). */
    public static <K, V> java.util.Map<K, V> p(K key, V value) {
        return java.util.Collections.singletonMap(key, value);
    }

    /** Kotlin's parameter null check: throws when the named argument is null. */
    public static void s(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Appends text to the message begun in builder and logs it under tag. */
    public static void w(StringBuilder builder, String text, String tag) {
        builder.append(text);
        Log.d(tag, builder.toString());
    }

    /** The composer's outlined step: closes the group open, opens a replace group of the key, reads the remembered slot. */
    public static Object l(androidx.compose.runtime.p composer, boolean node, int key) {
        composer.p(node);
        composer.T(key);
        return composer.I();
    }
}
