// Stand-in for androidx.lifecycle.LifecycleOwner under its short name (Jetpack lifecycle is not
// served here): the owner hands out its Lifecycle.
package androidx.lifecycle;

public interface v {
    Lifecycle getLifecycle();
}
