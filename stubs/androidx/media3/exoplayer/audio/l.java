// Stand-in for the short-named Media3 event runnable (androidx.media3.exoplayer.audio.l; Media3 is
// not served): posted on the audio event dispatcher's handler, kind 4 reports an audio sink error.
package androidx.media3.exoplayer.audio;

import android.util.Log;

public final class l implements Runnable {
    public final com.xiaomi.push.d0 dispatcher;
    public final Exception error;
    public final int kind;

    public l(com.xiaomi.push.d0 dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            Log.e("AudioSink", "audio sink error", error);
        }
    }
}
