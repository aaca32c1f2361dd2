// Stand-in for Lottie's Keyframe (short name a; Lottie is not served): d the end value (null for
// a static keyframe).
package com.airbnb.lottie.value;

public class a {
    public final Object d;

    public a(Object endValue) {
        this.d = endValue;
    }
}
