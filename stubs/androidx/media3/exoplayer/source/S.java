package androidx.media3.exoplayer.source;

import com.meituan.metrics.view.event.EventSession;

/**
 * Stand-in for Media3's sample queue under its short name: the samples it holds are dropped by
 * l(reset), h is the DRM session it holds (released with the event dispatcher e), g_3 the
 * format that session was acquired for.
 */
public class S {
    public final java.util.ArrayDeque<Object> samples = new java.util.ArrayDeque<>();
    public EventSession h;
    public Object e;
    public Object g_3;

    public void l(boolean resetUpstreamFormat) {
        samples.clear();
        if (resetUpstreamFormat) {
            g_3 = null;
        }
    }
}
