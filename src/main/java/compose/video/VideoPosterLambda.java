/*
 * Replays one call with a URL, a width, a height, a modifier and two callbacks captured at
 * construction.
 */
package compose.video;

import androidx.compose.runtime.d;
import androidx.compose.runtime.p;
import androidx.compose.ui.q;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.n;

public final class VideoPosterLambda implements n {
    public final String url;
    public final int width;
    public final int height;
    public final q modifier;
    public final Function0 onClick;
    public final Function1 onEvent;

    /**
     * The changed parameter is not stored.
     */
    public VideoPosterLambda(String url, int width, int height, q modifier, Function0 onClick, Function1 onEvent, int changed) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.modifier = modifier;
        this.onClick = onClick;
        this.onEvent = onEvent;
    }

    @Override
    public final Object n(Object arg, Object changedArg) {
        p composer = (p) arg;
        ((Integer) changedArg).getClass();
        // The flags do not depend on the instance: d.a0 always gets 1.
        int flags = d.a0(1);
        _COROUTINE.a.j(this.url, this.width, this.height, this.modifier, this.onClick, this.onEvent, composer, flags);
        return Unit.INSTANCE;
    }
}
