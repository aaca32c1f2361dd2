package kotlinx.coroutines;

/**
 * Stand-in for kotlinx.coroutines' CancellableContinuation under the short name the code casts
 * to; a is cancel(cause).
 */
public interface m<T> extends CancellableContinuation<T> {
    default boolean a(Throwable cause) {
        return cancel(cause);
    }
}
