// Stand-in for androidx.fragment.app.M, the short name the callers give the fragment-hosting
// activity (FragmentActivity is one); like AndroidX's, it is a ComponentActivity.
package androidx.fragment.app;

public class M extends androidx.activity.ComponentActivity {
}
