/*
 * Runnable that tells the parent fragment's listener about an error, using the stored message and
 * a new Error with code -1 and a fixed message literal. The FaceFragmentFactory is taken from the
 * holder's b_3 field. Both branches run the same steps, so the action code does not change the
 * outcome.
 */
package com.meituan.android.yoda.fragment.face;

import androidx.compose.ui.platform.s0;

import com.meituan.android.yoda.retrofit.Error;

public final class FaceErrorRunnable implements Runnable {
    public final int action;
    public final s0 holder;
    public final String message;

    public FaceErrorRunnable(s0 holder, String str, int action) {
        this.action = action;
        this.holder = holder;
        this.message = str;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                FaceFragmentFactory faceFragmentFactory = (FaceFragmentFactory) this.holder.b_3;
                // Nothing is reported when the parent fragment or its listener is null, and a
                // fresh Error object is built on each run.
                if (!(faceFragmentFactory.parentFragment == null || faceFragmentFactory.parentFragment.listener == null)) {
                    faceFragmentFactory.parentFragment.listener.onError(this.message, new Error(-1, "\u53c2\u6570\u9519\u8bef"));
                }
                return;
            default:
                FaceFragmentFactory faceFragmentFactory2 = (FaceFragmentFactory) this.holder.b_3;
                if (!(faceFragmentFactory2.parentFragment == null || faceFragmentFactory2.parentFragment.listener == null)) {
                    faceFragmentFactory2.parentFragment.listener.onError(this.message, new Error(-1, "\u53c2\u6570\u9519\u8bef"));
                }
                return;
        }
    }
}
