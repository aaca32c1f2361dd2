/*
 * Replays one h.c call with a URL, four booleans, a VideoScale, a modifier and a callback captured
 * at construction. The first argument of n and the derived flags are added at call time.
 */
package compose.video;

import androidx.compose.runtime.d;
import androidx.compose.runtime.p;
import androidx.compose.ui.q;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.n;
import org.slf4j.helpers.h;

public final class VideoOverlayLambda implements n {
    public final String url;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final VideoScale controller;
    public final q modifier;
    public final Function1 callback;
    public final int changedFlags;

    public VideoOverlayLambda(String url, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, VideoScale controller, q modifier, Function1 callback, int changedFlags) {
        this.url = url;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.controller = controller;
        this.modifier = modifier;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object n(Object arg, Object changedArg) {
        // A wrong type for either argument throws ClassCastException before h.c is reached.
        p composer = (p) arg;
        ((Integer) changedArg).getClass();
        // Only bit 0 is forced on, so 2 becomes 3 and 3 stays 3.
        int flags = d.a0(this.changedFlags | 1);
        // The four booleans go in constructor order. Swapping two of them at construction changes
        // behaviour without any type error, because they share a type.
        h.c(this.url, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.controller, this.modifier, this.callback, composer, flags);
        return Unit.INSTANCE;
    }
}
