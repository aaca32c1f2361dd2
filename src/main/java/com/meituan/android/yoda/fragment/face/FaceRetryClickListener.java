/*
 * Click listener for the two buttons of the upload-failure popup built in FaceActionRunnable's
 * default branch. It reaches the fragment through that runnable's fragment field.
 */
package com.meituan.android.yoda.fragment.face;

import android.view.View;

import com.meituan.android.common.locate.locator.trigger.TaskRunnable2;

public final class FaceRetryClickListener implements View.OnClickListener {
    public final int action;
    public final FaceActionRunnable host;

    public FaceRetryClickListener(FaceActionRunnable faceActionRunnable, int action) {
        this.action = action;
        this.host = faceActionRunnable;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FaceActionRunnable faceActionRunnable = this.host;
                // Retry posts a TaskRunnable2 with code 16 and the runnable itself to the
                // fragment's mainHandler.
                faceActionRunnable.fragment.mainHandler.post(new TaskRunnable2(16, faceActionRunnable));
                return;
            default:
                FaceFragmentFactory faceFragmentFactory = this.host.fragment;
                // Cancel closes the popup, clears loading and calls restartVerify() directly,
                // within the click handler.
                faceFragmentFactory.statusPopup.dismiss();
                faceFragmentFactory.loading = false;
                faceFragmentFactory.restartVerify();
                return;
        }
    }
}
