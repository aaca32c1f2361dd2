package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for AndroidX RecyclerView (an AAR not served here): a vertical list that creates and
 * binds one row per adapter item, without recycling.
 */
public class RecyclerView extends LinearLayout {
    private Adapter mAdapter;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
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
            addView(holder.itemView);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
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
