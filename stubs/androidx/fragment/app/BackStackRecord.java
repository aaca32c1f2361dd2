// Stand-in for AndroidX's BackStackRecord under its long name, as part of the code writes it: the
// short-named transaction (a) made on a FragmentManager.
package androidx.fragment.app;

public class BackStackRecord extends a {
    public BackStackRecord(FragmentManager manager) {
        super((h0) manager);
    }
}
