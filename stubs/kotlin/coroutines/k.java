package kotlin.coroutines;

/**
 * Stand-in for the Kotlin standard library's safe continuation, under the short name the code
 * writes: i resumes the wrapped continuation with a value, once; a second resume is an error.
 */
public final class k {
    private final Continuation<Object> delegate;
    private boolean resumed;

    @SuppressWarnings("unchecked")
    public k(Continuation<?> delegate) {
        this.delegate = (Continuation<Object>) delegate;
    }

    public synchronized void i(Object value) {
        if (resumed) {
            throw new IllegalStateException("Already resumed");
        }
        resumed = true;
        delegate.resumeWith(value);
    }
}
