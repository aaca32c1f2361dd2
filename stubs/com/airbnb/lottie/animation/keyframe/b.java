// Stand-in for Lottie's BaseKeyframeAnimation (short name b; Lottie is not served): the keyframes
// it runs.
package com.airbnb.lottie.animation.keyframe;

import java.util.List;

public abstract class b {
    public final List keyframes;

    protected b(List keyframes) {
        this.keyframes = keyframes;
    }
}
