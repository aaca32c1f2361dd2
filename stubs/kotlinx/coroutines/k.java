// Stand-in for kotlinx.coroutines' CancellableContinuation under another short name the code
// casts to (k): a cancels it with a cause, i resumes it with a value.
package kotlinx.coroutines;

public interface k<T> {
    boolean a(Throwable cause);

    void i(Object value);
}
