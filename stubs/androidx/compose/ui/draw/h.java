// Stand-in under this short name for Glide's RequestManagerConnectivityListener (Glide is not
// served): a is the request tracker whose requests restart when the connection comes back.
package androidx.compose.ui.draw;

public class h {
    public final Object a;

    public h(Object tracker) {
        this.a = tracker;
    }
}
