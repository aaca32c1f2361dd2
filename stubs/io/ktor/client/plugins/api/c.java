package io.ktor.client.plugins.api;

/**
 * Stand-in for a minified library class the code reuses as a three-slot holder: the permission
 * dialog request keeps its dialog, its fragment manager and its tag in a_3, b_3 and c_3.
 */
public final class c {
    public Object a_3;
    public Object b_3;
    public Object c_3;

    /** The value that resetAndSetTimeout clears (q, through f) and then sets (m). */
    public long value;

    public c f() {
        return this;
    }

    public void q() {
        value = 0L;
    }

    public void m(long newValue) {
        value = newValue;
    }
}
