// Stand-in for Compose's MutableState (short name Z).
package androidx.compose.runtime;

public interface Z<T> extends P0<T>, MutableState<T> {
    T getValue();

    void setValue(T value);
}
