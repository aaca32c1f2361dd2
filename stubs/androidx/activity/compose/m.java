// Stand-in for androidx.activity.compose's ManagedActivityResultLauncher (short name m): a launches
// the activity for its input.
package androidx.activity.compose;

public interface m {
    void a(Object input);
}
