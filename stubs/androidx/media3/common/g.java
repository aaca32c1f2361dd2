// Stand-in for the short-named Media3 constants class androidx.media3.common.g (Media3 is not
// served): a is the nil UUID, the DRM scheme of "no DRM".
package androidx.media3.common;

import java.util.UUID;

public final class g {
    public static final UUID a = new UUID(0L, 0L);

    private g() {
    }
}
