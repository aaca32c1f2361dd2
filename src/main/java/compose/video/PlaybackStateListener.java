package compose.video;

import androidx.compose.runtime.Z;
import androidx.media3.common.H;

import kotlin.jvm.functions.Function1;

/**
 * The kind value decides where the readiness result goes: kind 0 sends it to a Function1 callback, and any
 * other kind writes it to a Z state.
 */
public final class PlaybackStateListener implements H {
    public final int kind;
    public final Object target;

    public PlaybackStateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void g(int playbackState) {
        switch (this.kind) {
            case 0:
                // In media3, state 3 is the ready state. Every other state reports false.
                Boolean ready = playbackState == 3;
                ((Function1) this.target).invoke(ready);
                return;
            default:
                Boolean ready2 = playbackState == 3;
                ((Z) this.target).setValue(ready2);
                return;
        }
    }
}
