// Stand-in for androidx.fragment.app.M, a short-named Fragment subclass the callers extend.
package androidx.fragment.app;

public class M extends Fragment {
}
