// Stand-in for androidx.fragment.app.H, a short-named Fragment subclass the callers extend.
package androidx.fragment.app;

public class H extends Fragment {
}
