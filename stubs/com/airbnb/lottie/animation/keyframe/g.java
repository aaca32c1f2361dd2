// Stand-in for Lottie's interpolated keyframe animation (short name g; Lottie is not served).
package com.airbnb.lottie.animation.keyframe;

import java.util.List;

public class g extends b {
    public g(List keyframes) {
        super(keyframes);
    }
}
