/*
 * Holds the arguments for one call to a composable renderer and replays them when invoked with a
 * composer. Only the modifier, user info, two click callbacks and size reach the renderer.
 */
package compose;

import models.UserInfo;

public final class ButtonContent implements kotlin.jvm.functions.n {
    public final androidx.compose.ui.n modifier;
    public final UserInfo userInfo;
    public final kotlin.jvm.functions.Function0 onClick;
    public final float size;
    public final kotlin.jvm.functions.Function0 onSecondaryClick;
    public final int changed;

    public ButtonContent(androidx.compose.ui.n modifier, UserInfo userInfo, kotlin.jvm.functions.Function0 onClick, float size, kotlin.jvm.functions.Function0 onSecondaryClick, int changed) {
        this.modifier = modifier;
        this.userInfo = userInfo;
        this.onClick = onClick;
        this.size = size;
        this.onSecondaryClick = onSecondaryClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(Object composerArg, Object changedArg) {
        androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
        ((Number) changedArg).intValue();
        // The flags passed on come from the stored changed value with its lowest bit set, not from
        // changedArg. For example, changed 4 becomes 5 before a0 sees it.
        int changedFlags = androidx.compose.runtime.d.a0(this.changed | 1);
        float size = this.size;
        kotlin.jvm.functions.Function0 onSecondaryClick = this.onSecondaryClick;
        org.koin.core.instance.c.j(this.modifier, this.userInfo, this.onClick, size, onSecondaryClick, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
