package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for AndroidX RecyclerView (an AAR not served here): a vertical list that creates and
 * binds one row per adapter item, without recycling. Under the short names its child helper uses:
 * J gives a child's holder, m the adapter, a and b attach and detach a child, U0 and T0 are its
 * debug switches (off).
 */
public class RecyclerView extends LinearLayout {
    private Adapter mAdapter;
    public static final boolean U0 = false;
    public static final boolean T0 = false;
    public B m;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * The layout manager is ignored here, unlike AndroidX RecyclerView, which lays its children
     * out through it.
     */
    public void setLayoutManager(LayoutManager layoutManager) {
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        m = adapter instanceof B ? (B) adapter : null;
        if (adapter != null) {
            adapter.mOwner = this;
        }
        fill();
    }

    @SuppressWarnings("unchecked")
    void fill() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            ViewHolder holder = mAdapter.onCreateViewHolder(this, mAdapter.getItemViewType(i));
            mAdapter.onBindViewHolder(holder, i);
            holder.position = i;
            HOLDERS.put(holder.itemView, holder);
            addView(holder.itemView);
        }
    }

    private static final java.util.Map<View, ViewHolder> HOLDERS = new java.util.WeakHashMap<>();

    /** The child's view holder, when it is one of the flagged kind (Z). */
    public static Z J(View child) {
        Object holder = HOLDERS.get(child);
        return holder instanceof Z ? (Z) holder : null;
    }

    public static void a(RecyclerView parent, View child, int index, android.view.ViewGroup.LayoutParams params) {
        parent.attachViewToParent(child, index, params);
    }

    public static void b(RecyclerView parent, int index) {
        parent.detachViewFromParent(index);
    }

    public abstract static class ViewHolder {
        public final View itemView;

        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The item's position in the adapter it was last bound from; -1 before it is bound. */
        public final int getAbsoluteAdapterPosition() {
            return position;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView mOwner;

        public abstract VH onCreateViewHolder(android.view.ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /** The kind of view the item at this position is shown in; one kind unless overridden. */
        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (mOwner != null) {
                mOwner.fill();
            }
        }
    }

    public abstract static class LayoutManager {
    }
}
