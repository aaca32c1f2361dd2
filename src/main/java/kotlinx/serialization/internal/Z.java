/*
 * Wraps one ConcurrentHashMap, created empty in the constructor and never reassigned.
 */
package kotlinx.serialization.internal;

import java.util.concurrent.ConcurrentHashMap;

public final class Z {

    public final ConcurrentHashMap a;

    /**
     * 构造函数，初始化映射。
     */
    public Z() {
        this.a = new ConcurrentHashMap();
    }
}
