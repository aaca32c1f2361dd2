package com.meituan.android.yoda;

/**
 * A host's listener told when the face detection of a verification succeeds.
 */
public interface YodaFaceDetectionResponseListener {
    /**
     * This takes no arguments; failures are not reported through this listener.
     */
    void onFaceDetSuccess();
}
