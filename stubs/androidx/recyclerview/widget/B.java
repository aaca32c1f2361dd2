// Stand-in under the short name the code writes (androidx.recyclerview.widget.B) for a RecyclerView
// adapter told when a holder's view is attached to the window.
package androidx.recyclerview.widget;

public abstract class B<VH extends Z> extends RecyclerView.Adapter<VH> {
    public void onViewAttachedToWindow(Z holder) {
    }
}
