// Stand-in for Lottie's AnimatableValue (short name d; Lottie is not served): K0 makes the
// animation that runs its keyframes.
package com.airbnb.lottie.model.animatable;

public interface d {
    com.airbnb.lottie.animation.keyframe.b K0();
}
