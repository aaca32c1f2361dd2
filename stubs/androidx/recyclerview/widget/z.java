// Stand-in under the short name the code writes (androidx.recyclerview.widget.z) for the callback
// a RecyclerView gives its child helper: the RecyclerView (a) whose children it adds and removes.
package androidx.recyclerview.widget;

public final class z {
    public final RecyclerView a;

    public z(RecyclerView recyclerView) {
        this.a = recyclerView;
    }
}
