/*
 * Pager scroll state that implements E0 by delegating scroll work to an inner scrollable and keeps
 * the current page, scroll offset and highest page in snapshot int states. Forward and backward
 * scroll availability are derived from those page values through ScrollCheck, and ValueGetter
 * reads the same values as floats. A static saver object is built from a save block and a restore
 * block.
 */
package compose.common;

import androidx.compose.foundation.gestures.E0;
import androidx.compose.foundation.r0;
import androidx.compose.runtime.F;
import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

import kotlin.Unit;

import unnamed.SwitchFunction1;

public final class PagerScrollState implements E0 {
    public static final com.meituan.android.yoda.callbacks.e stateSaver;

    public final ParcelableSnapshotMutableIntState currentPage;

    public final ParcelableSnapshotMutableIntState scrollOffset;

    public final androidx.compose.foundation.interaction.m interactionSource;

    public final ParcelableSnapshotMutableIntState maxPage;

    public final androidx.compose.foundation.gestures.t scrollableState;

    public float threshold;

    public final F canScrollForward;

    public final F canScrollBackward;

    /** Whether vertical scrolls go to the child list first (NestedScrollCoordinator reads it); off until set. */
    public final ChildScrollFlag childScrollEnabled = new ChildScrollFlag();

    public static final class ChildScrollFlag {
        public boolean enabled;

        public boolean a() {
            return enabled;
        }
    }

    public PagerScrollState(int initialPage) {
        this.currentPage = androidx.compose.runtime.d.L(initialPage);
        this.scrollOffset = androidx.compose.runtime.d.L(0);
        this.interactionSource = new androidx.compose.foundation.interaction.m();
        // Starts at Integer.MAX_VALUE, so canScrollForward stays true for any current page below
        // that until maxPage is set lower.
        this.maxPage = androidx.compose.runtime.d.L(Integer.MAX_VALUE);
        // The inner scrollable is built around a SwitchFunction1 given this instance; a, c and e
        // all delegate to it.
        this.scrollableState = new androidx.compose.foundation.gestures.t(new SwitchFunction1(5, this));
        // ScrollCheck kind 0 tests currentPage < maxPage and kind 1 tests currentPage > 0; d() and
        // b() read these values.
        this.canScrollForward = androidx.compose.runtime.d.F(new ScrollCheck(this, 0));
        this.canScrollBackward = androidx.compose.runtime.d.F(new ScrollCheck(this, 1));
    }

    @Override
    public final boolean a() {
        return this.scrollableState.a();
    }

    @Override
    public final boolean b() {
        return (Boolean) this.canScrollBackward.getValue();
    }

    @Override
    public final Object c(r0 scrollPriority, kotlin.jvm.functions.n block, kotlin.coroutines.Continuation continuation) {
        Object result = this.scrollableState.c(scrollPriority, block, continuation);
        // A suspended marker is returned as is so the coroutine can resume later; any completed
        // result is replaced by Unit.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final boolean d() {
        return (Boolean) this.canScrollForward.getValue();
    }

    @Override
    public final float e(float delta) {
        return this.scrollableState.e(delta);
    }

    static {
        com.sankuai.alvevex.d saveBlock = new com.sankuai.alvevex.d(1);
        androidx.room.s restoreBlock = new androidx.room.s(9);
        com.meituan.android.yoda.callbacks.e defaultSaver = androidx.compose.runtime.saveable.n.a;
        stateSaver = new com.meituan.android.yoda.callbacks.e(saveBlock, restoreBlock);
    }
}
