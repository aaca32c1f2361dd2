// Stand-in for Media3's queued input buffer message (MessageParams, short name d): a the buffer
// index, b its size, c the crypto info of a secure buffer, d its presentation time, e its flags.
package androidx.media3.exoplayer.mediacodec;

import android.media.MediaCodec;

public final class d {
    public int a;
    public int b;
    public final MediaCodec.CryptoInfo c = new MediaCodec.CryptoInfo();
    public long d;
    public int e;
}
