/*
 * Eager singleton: the static initializer builds one FaceLivenessDet that is shared through
 * INSTANCE, and detector stays public and can be reassigned.
 */
package com.meituan.android.yoda.fragment.face;

import com.meituan.android.facedetection.algo.FaceLivenessDet;

public final class FaceLivenessHolder {
    public static final FaceLivenessHolder INSTANCE;
    public FaceLivenessDet detector;

    static {
        FaceLivenessHolder holder = new FaceLivenessHolder();
        holder.detector = new FaceLivenessDet();
        INSTANCE = holder;
    }
}
