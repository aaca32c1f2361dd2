// Stand-in for androidx.fragment's BackStackRecord (a fragment transaction) under the short name
// the code uses (a), made on a fragment manager.
package androidx.fragment.app;

public class a {
    public final h0 manager;

    public a(h0 manager) {
        this.manager = manager;
    }
}
