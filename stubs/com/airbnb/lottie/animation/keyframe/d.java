// Stand-in for Lottie's static-value keyframe animation (short name d; Lottie is not served):
// kind tells which value type it holds.
package com.airbnb.lottie.animation.keyframe;

import java.util.List;

public class d extends b {
    public final int kind;

    public d(int kind, List keyframes) {
        super(keyframes);
        this.kind = kind;
    }
}
