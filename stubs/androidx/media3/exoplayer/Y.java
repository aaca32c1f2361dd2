package androidx.media3.exoplayer;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Media3's MediaSourceList under its short name: i posts events to the playback
 * thread (here the looper it is given).
 */
public final class Y {
    public final Poster i;

    public Y(Looper looper) {
        this.i = new Poster(new Handler(looper));
    }

    public static final class Poster {
        private final Handler handler;

        Poster(Handler handler) {
            this.handler = handler;
        }

        public void c(Runnable event) {
            handler.post(event);
        }
    }
}
