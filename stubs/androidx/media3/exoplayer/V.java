package androidx.media3.exoplayer;

import android.util.Pair;

import java.io.IOException;

/**
 * Stand-in for Media3's forwarded load error event under its short name: a load for the window
 * and period in pair failed with error (wasCanceled when it was canceled); run hands it to the
 * listener (the player's analytics), which this stand-in player does not have, so it is dropped.
 */
public final class V implements Runnable {
    public final Object listener;
    public final Pair<?, ?> pair;
    public final androidx.media3.exoplayer.source.p loadEventInfo;
    public final androidx.media3.exoplayer.source.u mediaLoadData;
    public final IOException error;
    public final boolean wasCanceled;
    public final int kind;

    public V(Object listener, Pair<?, ?> pair, androidx.media3.exoplayer.source.p loadEventInfo,
            androidx.media3.exoplayer.source.u mediaLoadData, IOException error, boolean wasCanceled, int kind) {
        this.listener = listener;
        this.pair = pair;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
