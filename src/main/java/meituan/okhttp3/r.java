package meituan.okhttp3;

/**
 * A network handler that a q hands out.
 */
public interface r {
}
