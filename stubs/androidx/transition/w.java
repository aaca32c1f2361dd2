// Stand-in for AndroidX Transition's Transition under its short name (w); AndroidX Transition is
// not served. Only what metrics' ChoreographerFrameCallback (a spring-driven seek) uses: q the
// clone that runs in its place, s the animators still to start, x tells that the transition ended
// (reversed or not) and counts it.
package androidx.transition;

import java.util.ArrayList;

public class w {
    public w q;
    public final ArrayList<Object> s = new ArrayList<>();
    public int endCount;
    public boolean endedReversed;

    public void x(w transition, androidx.media3.exoplayer.analytics.e notification, boolean reversed) {
        transition.endCount++;
        transition.endedReversed = reversed;
    }
}
