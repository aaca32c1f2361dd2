// Stand-in for androidx.fragment's FragmentManager under the short name the code uses (h0).
package androidx.fragment.app;

public class h0 {
}
