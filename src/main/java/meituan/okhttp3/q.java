package meituan.okhttp3;

/**
 * A source of network handlers: a gives a new r each time it is asked.
 */
public interface q {
    r a();
}
