package com.meituan.android.facedetection.algo;

/**
 * Stand-in for the vendor's face liveness detection SDK (a native, device-bound library that
 * can't be had here): no detector is available, so it holds no state and reset and stop have
 * nothing to clear or end. Only the members the verification code calls.
 */
public class FaceLivenessDet {
    public void reset() {
    }

    public void stop() {
    }

    /** The action sequence the detector asked for; with no detector, none. */
    public String wrapGetAntionSequence() {
        return "";
    }
}
