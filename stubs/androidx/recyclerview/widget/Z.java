// Stand-in under the short name the code writes (androidx.recyclerview.widget.Z) for
// RecyclerView's view holder with its flags: 256 marks it temporarily detached, 128 ignored; a
// hidden holder is one the child helper keeps out of the visible children.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class Z extends RecyclerView.ViewHolder {
    public int flags;
    public boolean hidden;

    public Z(View itemView) {
        super(itemView);
    }

    public void addFlags(int flag) {
        flags |= flag;
    }

    public boolean isTmpDetached() {
        return (flags & 256) != 0;
    }

    public void clearTmpDetachFlag() {
        flags &= ~256;
    }

    public boolean shouldIgnore() {
        return (flags & 128) != 0;
    }

    public void onEnteredHiddenState(RecyclerView parent) {
        hidden = true;
    }

    public void onLeftHiddenState(RecyclerView parent) {
        hidden = false;
    }
}
