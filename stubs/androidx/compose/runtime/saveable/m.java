// Stand-in for Compose's Saver under its short name (Compose is not served): a saves a value in
// the given scope.
package androidx.compose.runtime.saveable;

public interface m {
    Object a(b scope, Object value);
}
