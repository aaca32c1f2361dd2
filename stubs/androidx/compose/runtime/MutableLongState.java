// Stand-in for Compose's MutableLongState under its long name: longValue reads and writes the
// snapshot long state.
package androidx.compose.runtime;

public interface MutableLongState {
    long getLongValue();

    void setLongValue(long value);
}
