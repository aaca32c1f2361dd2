package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for AndroidX LinearLayoutManager: the stand-in RecyclerView always lays rows out
 * vertically.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
