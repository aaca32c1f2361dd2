// Stand-in for Media3's codec adapter factory (short name j).
package androidx.media3.exoplayer.mediacodec;

import java.io.IOException;

public interface j {
    k e(i config) throws IOException;
}
