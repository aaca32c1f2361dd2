package kotlin.coroutines;

/**
 * Stand-in for Kotlin's CoroutineContext under the short name the code casts to; L is
 * minusKey(key).
 */
public interface i extends CoroutineContext {
    default CoroutineContext L(CoroutineContext.Key<?> key) {
        return minusKey(key);
    }
}
