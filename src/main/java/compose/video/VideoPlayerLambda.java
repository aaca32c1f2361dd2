/*
 * Replays one ThumbnailImage call with two strings, a flag, an index, a VideoScale and a modifier
 * captured at construction. The first argument of n and two flag words are added at call time.
 */
package compose.video;

import androidx.compose.runtime.d;
import androidx.compose.runtime.p;
import androidx.compose.ui.q;

import kotlin.Unit;
import kotlin.jvm.functions.n;

public final class VideoPlayerLambda implements n {
    public final String primaryText;
    public final String secondaryText;
    public final boolean flag;
    public final int index;
    public final VideoScale controller;
    public final q modifier;
    public final int changedFlags;
    /**
     * Handed to ThumbnailImage unchanged as the last argument.
     */
    public final int defaultFlags;

    public VideoPlayerLambda(String primaryText, String secondaryText, boolean flag, int index, VideoScale controller, q modifier, int changedFlags, int defaultFlags) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.flag = flag;
        this.index = index;
        this.controller = controller;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object n(Object arg, Object changedArg) {
        // A non-p first argument or a non-Integer second argument throws ClassCastException here.
        p composer = (p) arg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on only for changedFlags: 0 becomes 1.
        int flags = d.a0(this.changedFlags | 1);
        VideoPlayerKt.ThumbnailImage(this.primaryText, this.secondaryText, this.flag, this.index, this.controller, this.modifier, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
