// Stand-in for AndroidX FragmentActivity (not served here): an activity that hosts fragments.
package androidx.fragment.app;

public class FragmentActivity extends M {
}
