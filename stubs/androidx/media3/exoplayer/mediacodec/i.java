// Stand-in for Media3's codec configuration (short name i): codec info, format, surface, crypto.
package androidx.media3.exoplayer.mediacodec;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

public final class i {
    public final n a;
    public final MediaFormat b;
    public final Surface d;
    public final MediaCrypto e;

    public i(n a, MediaFormat b, Surface d, MediaCrypto e) {
        this.a = a;
        this.b = b;
        this.d = d;
        this.e = e;
    }
}
