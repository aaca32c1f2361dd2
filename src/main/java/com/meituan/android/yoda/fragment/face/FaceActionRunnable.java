/*
 * Runnable that carries out one of four follow-up actions on a FaceFragmentFactory, chosen by the
 * action code given at construction. Click listeners post it to the fragment's mainHandler, so the
 * work runs on that handler's thread. Code 0 closes the status popup and restarts verification.
 * Code 1 attaches a FAQ click listener to the camera preview's fail view, and code 2 reports a
 * camera error to the parent's listener. Any other code shows a retry/cancel popup whose buttons
 * are FaceRetryClickListener instances holding this runnable.
 */
package com.meituan.android.yoda.fragment.face;

import com.meituan.android.common.sniffer.SnifferConfig;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.ResourceUtils;
import com.meituan.android.yoda.widget.tool.CameraManager;
import com.meituan.android.yoda.widget.tool.FaceVerifyStage;
import com.meituan.android.yoda.widget.view.CameraPreviewView;
import com.meituan.android.yoda.widget.view.StatusPopupView;
import com.sankuai.gn.android.intermedia.StringResourceIds;

public final class FaceActionRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0, 1 and 2 each have their own branch, and every other value
     * falls to the default branch.
     */
    public final int action;
    public final FaceFragmentFactory fragment;

    public FaceActionRunnable(FaceFragmentFactory fragmentFactory, int action) {
        this.action = action;
        this.fragment = fragmentFactory;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                FaceFragmentFactory faceFragmentFactory = this.fragment;
                // loading is cleared before startVerify() runs, and detecting is reset only after
                // startVerify() returns.
                faceFragmentFactory.statusPopup.dismiss();
                faceFragmentFactory.loading = false;
                faceFragmentFactory.startVerify();
                faceFragmentFactory.detecting = false;
                // Reports the confirm-button stage with the fragment's own reportParams map.
                SnifferConfig.reportEvent(5, FaceVerifyStage.FACE_BUTTON_CONFIRM, faceFragmentFactory.reportParams);
                return;
            case 1:
                FaceFragmentFactory faceFragmentFactory2 = this.fragment;
                CameraManager cameraManager = faceFragmentFactory2.cameraManager;
                // Either the manager or its preview may be absent, and in that case no listener is
                // attached and the branch does nothing.
                if (cameraManager != null && cameraManager.getCameraSurfacePreview() != null) {
                    CameraPreviewView cameraSurfacePreview = faceFragmentFactory2.cameraManager.getCameraSurfacePreview();
                    // Action 10 is not one of FaceFragmentClickListener's explicit cases, so a
                    // click takes its default branch, which opens the configured FAQ page or
                    // restarts verification.
                    FaceFragmentClickListener faqClickListener = new FaceFragmentClickListener(faceFragmentFactory2, 10);
                    cameraSurfacePreview.failView.setOnActionClickListener(faqClickListener);
                }
                return;
            case 2:
                FaceFragmentFactory faceFragmentFactory3 = this.fragment;
                faceFragmentFactory3.statusPopup.dismiss();
                faceFragmentFactory3.loading = false;
                // The error is sent only when both the parent fragment and its listener exist;
                // otherwise the popup is just closed.
                if (!(faceFragmentFactory3.parentFragment == null || faceFragmentFactory3.parentFragment.listener == null)) {
                    // Error code 121234 with the fixed message below, reported against the
                    // fragment's verifyId.
                    Error error = new Error(121234);
                    error.message = "\u76f8\u673a\u635f\u574f";
                    faceFragmentFactory3.parentFragment.listener.onError(faceFragmentFactory3.verifyId, error);
                }
                return;
            default:
                FaceFragmentFactory faceFragmentFactory4 = this.fragment;
                // showLoading() runs before the null check, so the loading indicator appears even
                // when there is no statusPopup.
                faceFragmentFactory4.showLoading();
                if (faceFragmentFactory4.statusPopup != null) {
                    // A popup already on screen is dismissed first so it can be restyled and shown
                    // again with the upload-failure content.
                    if (faceFragmentFactory4.statusPopup.isShowing()) {
                        faceFragmentFactory4.statusPopup.dismiss();
                    }
                    StatusPopupView statusPopupView = faceFragmentFactory4.statusPopup;
                    statusPopupView.setStyle(1, faceFragmentFactory4.getContext());
                    statusPopupView.setMessage(ResourceUtils.getString(StringResourceIds.yoda_face_verify_image_upload_fail_message));
                    statusPopupView.setTitleVisibility(8);
                    // Retry (FaceRetryClickListener action 0) posts TaskRunnable2 with code 16,
                    // and cancel (action 1) closes the popup and calls restartVerify().
                    statusPopupView.setPositiveButton(ResourceUtils.getString(StringResourceIds.yoda_face_verify_retry), new FaceRetryClickListener(this, 0));
                    statusPopupView.setNegativeButton(faceFragmentFactory4.cancelText, new FaceRetryClickListener(this, 1));
                    statusPopupView.setSubMessage(null);
                    statusPopupView.show();
                }
                return;
        }
    }
}
