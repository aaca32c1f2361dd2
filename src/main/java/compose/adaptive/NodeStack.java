/*
 * Wraps a compose runtime collection of AdaptiveConfig entries created over a 16-slot array.
 */
package compose.adaptive;

public final class NodeStack {
    public final androidx.compose.runtime.collection.d items = new androidx.compose.runtime.collection.d(new AdaptiveConfig[16]);
}
