// Stand-in for AndroidX Transition's TransitionSet under its short name (C); AndroidX Transition is
// not served. v_2 is its total duration in ms, N(i) its i-th child, E sets the time it is played
// at (and the time before that).
package androidx.transition;

import java.util.ArrayList;

public class C extends w {
    public long v_2;
    public final ArrayList<w> children = new ArrayList<>();
    public long playTime;
    public long previousPlayTime;

    public w N(int index) {
        return children.get(index);
    }

    public void E(long playTime, long previousPlayTime) {
        this.previousPlayTime = previousPlayTime;
        this.playTime = playTime;
    }
}
