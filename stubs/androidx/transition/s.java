// Stand-in for AndroidX Transition's end listener of a seek's spring animation under its short
// name (s); AndroidX Transition is not served: a is the seek controller it finishes.
package androidx.transition;

public class s {
    public t a;
}
