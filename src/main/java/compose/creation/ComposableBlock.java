/*
 * Bundles the arguments of one of two composable calls into a Function2 that takes a composer and
 * a changed value, so the call can be replayed later with the same arguments. The constructor used
 * fixes the mode: the first stores a CreationState and an item list, and the second stores an e3
 * and a trailing content lambda, both in the untyped state and items fields. invoke casts those
 * fields back to the types its mode expects and does not read its second argument.
 */
package compose.creation;

import androidx.compose.material3.e3;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableBlock implements Function2 {
    public final int mode;
    public final Object state;
    public final Object items;
    public final String title;
    public final androidx.compose.ui.q modifier;
    public final kotlin.jvm.functions.Function1 onClick;
    public final androidx.compose.runtime.internal.a content;
    public final int changed;
    public final int defaults;

    /**
     * Mode 0 constructor; changed and defaults reach the callee at invoke time, with the lowest
     * bit of changed set first.
     */
    public ComposableBlock(CreationState creationState, List items, String title, androidx.compose.ui.q modifier, kotlin.jvm.functions.Function1 onClick, androidx.compose.runtime.internal.a content, int changed, int defaults) {
        this.mode = 0;
        this.state = creationState;
        this.items = items;
        this.title = title;
        this.modifier = modifier;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Mode 1 constructor; blockState goes into state and trailingContent into items, so mode 1 of
     * invoke casts them back to e3 and the lambda type.
     */
    public ComposableBlock(String title, kotlin.jvm.functions.Function1 onClick, androidx.compose.ui.q modifier, androidx.compose.runtime.internal.a content, int changed, int defaults, e3 blockState, androidx.compose.runtime.internal.a trailingContent, int unusedFlags) {
        this.mode = 1;
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
        this.state = blockState;
        this.items = trailingContent;
    }

    @Override
    public Object invoke(Object composerObject, Object changedArg) {
        // mode 0 renders the group, mode 1 the block
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerObject;
                // Setting the lowest bit leaves an odd value unchanged and raises an even one by
                // one, so a stored changed of 6 becomes 7.
                int updateChangedFlags = androidx.compose.runtime.d.a0(this.changed | 1);
                com.meituan.android.common.unionid.oneid.appid.b.b((CreationState) this.state, (List) this.items, this.title, this.modifier, this.onClick, this.content, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.p blockComposer = (androidx.compose.runtime.p) composerObject;
                // Mode 1 gives d.a0 a fixed constant instead of the stored changed, which is
                // passed to the callee as a plain argument next to defaults.
                int blockChangedFlags = androidx.compose.runtime.d.a0(12586369);
                com.meituan.android.yoda.monitor.report.a.e(this.title, this.onClick, this.modifier, this.content, this.changed, this.defaults, (e3) this.state, (androidx.compose.runtime.internal.a) this.items, blockComposer, blockChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
