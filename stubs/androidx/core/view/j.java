// Stand-in for AndroidX core's ContentInfoCompat (short name j): wraps the platform content info
// holder it is built from.
package androidx.core.view;

public final class j {
    public final Object compat;

    public j(Object compat) {
        this.compat = compat;
    }
}
