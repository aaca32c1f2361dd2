// Stand-in for Compose's State (short name P0).
package androidx.compose.runtime;

public interface P0<T> {
    T getValue();
}
