// Stand-in for Media3's asynchronous input buffer enqueuer (short name e): a the codec, d the
// first error hit on the queueing thread, e the condition opened when the queue is flushed (g
// opens it); g pools the message params, h serializes secure queueing across codecs.
package androidx.media3.exoplayer.mediacodec;

import android.media.MediaCodec;
import android.os.ConditionVariable;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public class e {
    public static final ArrayDeque<d> g = new ArrayDeque<>();
    public static final Object h = new Object();

    public final MediaCodec a;
    public final AtomicReference<RuntimeException> d = new AtomicReference<>();
    public final Flushed e = new Flushed();

    public e(MediaCodec codec) {
        this.a = codec;
    }

    public static final class Flushed {
        public final ConditionVariable condition = new ConditionVariable();

        public void g() {
            condition.open();
        }
    }
}
