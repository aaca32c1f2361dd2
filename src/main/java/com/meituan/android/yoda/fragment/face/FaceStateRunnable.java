/*
 * Runnable, posted to the fragment's mainHandler, that makes one of three state changes on a
 * FaceFragmentFactory. Action 0 closes the popup and reports a resource error. Action 1 stops the
 * camera preview and restarts verification, and any other code shows the loading indicator with a
 * waiting message.
 */
package com.meituan.android.yoda.fragment.face;

import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.ResourceUtils;
import com.sankuai.gn.android.intermedia.StringResourceIds;

public final class FaceStateRunnable implements Runnable {
    public final int action;
    public final FaceFragmentFactory fragment;

    public FaceStateRunnable(FaceFragmentFactory fragmentFactory, int action) {
        this.action = action;
        this.fragment = fragmentFactory;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                FaceFragmentFactory faceFragmentFactory = this.fragment;
                faceFragmentFactory.statusPopup.dismiss();
                faceFragmentFactory.loading = false;
                if (!(faceFragmentFactory.parentFragment == null || faceFragmentFactory.parentFragment.listener == null)) {
                    // Error code 121235 with a fixed message, sent with the fragment's verifyId;
                    // skipped when the parent or its listener is null.
                    Error error = new Error(121235);
                    error.message = "资源加载失败";
                    faceFragmentFactory.parentFragment.listener.onError(faceFragmentFactory.verifyId, error);
                }
                return;
            case 1:
                org.slf4j.helpers.h.v("FaceSubFrag2", "verify.onError, click retry button.");
                FaceFragmentFactory faceFragmentFactory2 = this.fragment;
                faceFragmentFactory2.statusPopup.dismiss();
                faceFragmentFactory2.loading = false;
                // The preview is stopped before startVerify() is called.
                faceFragmentFactory2.cameraManager.stopPreview();
                faceFragmentFactory2.startVerify();
                return;
            default:
                FaceFragmentFactory faceFragmentFactory3 = this.fragment;
                // showLoading() runs first, and then the waiting text from string resources is set
                // as the message.
                faceFragmentFactory3.showLoading();
                faceFragmentFactory3.showMessage(ResourceUtils.getString(StringResourceIds.yoda_face_verify_waiting_message));
                return;
        }
    }
}
