// Stand-in for Media3's CuesWithTiming (short name a): the cues, their start time and duration.
package androidx.media3.extractor.text;

import java.util.List;

public final class a {
    public final List cues;
    public final long startTimeUs;
    public final long durationUs;

    public a(List cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
