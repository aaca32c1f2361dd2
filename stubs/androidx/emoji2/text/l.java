package androidx.emoji2.text;

import android.util.Pair;

/**
 * Stand-in for Media3's forwarded "downstream format changed" event under this short name (kind
 * 4): run hands it to the listener (the player's analytics), which this stand-in player does not
 * have, so it is dropped.
 */
public final class l implements Runnable {
    public final Object listener;
    public final Pair<?, ?> pair;
    public final androidx.media3.exoplayer.source.u mediaLoadData;
    public final int kind;

    public l(Object listener, Pair<?, ?> pair, androidx.media3.exoplayer.source.u mediaLoadData, int kind) {
        this.listener = listener;
        this.pair = pair;
        this.mediaLoadData = mediaLoadData;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
