package coil3.memory;

import java.util.Map;

/**
 * Stand-in for Coil's memory cache contract (coil3.memory.f): remove a key, the size held, put an
 * image, get the value, trim to a size, and clear.
 */
public interface f {
    boolean a(a key);

    long b();

    void c(a key, coil3.j image, Map extras, long size);

    b d(a key);

    void f(long size);

    void clear();
}
