// Stand-in for Media3's codec list (MediaCodecListCompat) under the short name the code implements
// (androidx.media3.exoplayer.mediacodec.A); Media3 is not served here. a(i) is a codec's info, f()
// their count, d and e whether a feature is supported or required, j whether secure decoders
// are listed apart.
package androidx.media3.exoplayer.mediacodec;

import android.media.MediaCodecInfo;

public interface A {
    MediaCodecInfo a(int index);

    boolean d(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean e(String feature, MediaCodecInfo.CodecCapabilities capabilities);

    int f();

    boolean j();
}
