package kotlin.reflect.jvm.internal.impl.load.kotlin;

import kotlin.reflect.jvm.internal.impl.name.b;
import kotlin.reflect.jvm.internal.impl.name.f;

/**
 * Stand-in for kotlin-reflect's annotation argument visitor under its short name: told each
 * argument of an annotation in a class file (u a plain value, w an enum entry, v a nested
 * annotation, x an array, t a class literal) and s at the end.
 */
public interface l {
    void s();

    void u(f name, Object value);

    void w(f name, b enumClassId, f enumEntryName);

    l v(b classId, f name);

    m x(f name);

    void t(f name, kotlin.reflect.jvm.internal.impl.resolve.constants.f value);
}
