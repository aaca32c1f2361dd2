// Stand-in for Compose's SaverScope under its short name (Compose is not served); no member is
// called.
package androidx.compose.runtime.saveable;

public interface b {
}
