// Stand-in for the lifecycle observer class that Material3's internals register under this short
// name (Compose is not served); only its type is named by the lowered code.
package androidx.compose.material3.internal;

public final class a {
}
