package androidx.media3.exoplayer;

import android.util.Pair;

/**
 * Stand-in for Media3's forwarded load event under its short name: a load that started (kind 1),
 * completed (0) or was canceled (2) for the window and period in pair; run hands it to the
 * listener (the player's analytics), which this stand-in player does not have, so it is dropped.
 */
public final class U implements Runnable {
    public final Object listener;
    public final Pair<?, ?> pair;
    public final androidx.media3.exoplayer.source.p loadEventInfo;
    public final androidx.media3.exoplayer.source.u mediaLoadData;
    public final int kind;

    public U(Object listener, Pair<?, ?> pair, androidx.media3.exoplayer.source.p loadEventInfo,
            androidx.media3.exoplayer.source.u mediaLoadData, int kind) {
        this.listener = listener;
        this.pair = pair;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
