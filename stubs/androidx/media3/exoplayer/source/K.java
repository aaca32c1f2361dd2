package androidx.media3.exoplayer.source;

import com.meituan.android.common.locate.cache.CacheHolder;

/**
 * Stand-in for Media3's progressive media period under its short name: s are its sample queues
 * and l holds the extractor and its input while the period loads.
 */
public class K {
    public S[] s = new S[0];
    public final CacheHolder l = new CacheHolder();
}
