// Stand-in for Media3's codec input buffer enqueuer (short name l): a sets codec parameters, b queues
// an input buffer, c a secure one (its crypto info in a G), d waits until queued buffers are in.
package androidx.media3.exoplayer.mediacodec;

import android.os.Bundle;

import com.xiaomi.push.service.G;

public interface l {
    void a(Bundle bundle);

    void b(int index, long presentationTimeUs, int size, int flags);

    void c(int index, G crypto, long presentationTimeUs, int flags);

    void d();

    void flush();

    void shutdown();

    void start();
}
