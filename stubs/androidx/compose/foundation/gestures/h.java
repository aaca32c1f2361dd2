// Stand-in for Compose foundation's bring-into-view request under its short name (Compose is not
// served): the continuation (b) resumed or cancelled when the request ends.
package androidx.compose.foundation.gestures;

public final class h {
    public kotlinx.coroutines.CancellableContinuation<kotlin.Unit> b;
}
