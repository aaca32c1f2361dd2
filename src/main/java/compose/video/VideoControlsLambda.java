/*
 * Captures every argument of one VideoPlayer call and replays it each time n runs. The first
 * argument is appended and the flag word is adjusted first. Nothing stored changes after
 * construction.
 */
package compose.video;

import androidx.compose.runtime.d;
import androidx.compose.runtime.p;
import androidx.compose.ui.q;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.n;

public final class VideoControlsLambda implements n {
    public final String url;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final int index;
    public final VideoScale controller;
    public final q modifier;
    public final Function1 callback;
    public final int changedFlags;
    /**
     * Passed on unchanged, unlike changedFlags, which has its lowest bit set first.
     */
    public final int defaultFlags;

    public VideoControlsLambda(String url, boolean firstFlag, boolean secondFlag, boolean thirdFlag, int index, VideoScale controller, q modifier, Function1 callback, int changedFlags, int defaultFlags) {
        this.url = url;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.index = index;
        this.controller = controller;
        this.modifier = modifier;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object n(Object arg, Object changedArg) {
        // A non-p first argument or a non-Integer second argument throws ClassCastException before
        // VideoPlayer runs.
        p composer = (p) arg;
        ((Integer) changedArg).getClass();
        // Sets bit 0 before d.a0, so 4 becomes 5 and 5 stays 5.
        int flags = d.a0(this.changedFlags | 1);
        // The stored values keep constructor order, followed by the first argument, the derived
        // flags and defaultFlags.
        VideoPlayerKt.VideoPlayer(this.url, this.firstFlag, this.secondFlag, this.thirdFlag, this.index, this.controller, this.modifier, this.callback, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
