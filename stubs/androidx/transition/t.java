// Stand-in for AndroidX Transition's seek controller under its short name (t); AndroidX Transition
// is not served: h the transition it seeks, a the time it stands at (ms), g the task that resets it
// to its start state.
package androidx.transition;

public class t {
    public C h;
    public long a;
    public androidx.fragment.app.l g;
}
