/*
 * The volatile field makes writes visible across threads, and the garbage collector may clear the
 * referent.
 */
package kotlinx.serialization.internal;

import java.lang.ref.SoftReference;

/**
 * 以 SoftReference 保存值的容器。
 */
public final class U {

    public volatile SoftReference a;
}
