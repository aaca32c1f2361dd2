/*
 * Click listener that ends the face-verification flow after a launch problem. For each action code
 * it reports a launch status to the parent fragment, closes the status popup, clears loading and
 * calls FaceFragmentFactory.finishFace. The fragment comes from the holder's b_3 field, and the
 * stored Error decides which status is reported. All three branches take these same steps.
 */
package com.meituan.android.yoda.fragment.face;

import android.view.View;

import androidx.compose.ui.platform.s0;

import com.meituan.android.yoda.fragment.VerifyFragment;
import com.meituan.android.yoda.retrofit.Error;

public final class FaceLaunchClickListener implements View.OnClickListener {
    public final int action;
    public final s0 holder;
    public final Error error;

    public FaceLaunchClickListener(s0 holder, Error error, int action) {
        this.action = action;
        this.holder = holder;
        this.error = error;
    }

    @Override
    public final void onClick(View view) {
        int status;
        // Starts true and is cleared when the error is null or its code is not 1210000, so only
        // that code counts as the target case.
        boolean isTargetCode = true;
        switch (this.action) {
            case 0:
                FaceFragmentFactory faceFragmentFactory = (FaceFragmentFactory) this.holder.b_3;
                if (faceFragmentFactory.parentFragment != null) {
                    VerifyFragment verifyFragment = faceFragmentFactory.parentFragment;
                    if (this.error == null || this.error.code != 1210000) {
                        isTargetCode = false;
                    }
                    // Example: an Error with code 1210000 reports status 704, while a null error
                    // or code 500 reports 703.
                    if (isTargetCode) {
                        status = 704;
                    } else {
                        status = 703;
                    }
                    // reportStatus records the status under yoda_face_verify_launch_status for
                    // face_fragment2, then reportEnd closes that same key; both run only when a
                    // parent fragment exists.
                    verifyFragment.reportStatus(status, "yoda_face_verify_launch_status", "face_fragment2", true);
                    faceFragmentFactory.parentFragment.reportEnd("yoda_face_verify_launch_status", "face_fragment2");
                }
                // The popup is dismissed, loading reset and finishFace called whether or not a
                // parent fragment was there to report to.
                faceFragmentFactory.statusPopup.dismiss();
                faceFragmentFactory.loading = false;
                FaceFragmentFactory.finishFace(faceFragmentFactory);
                return;
            case 1:
                FaceFragmentFactory faceFragmentFactory2 = (FaceFragmentFactory) this.holder.b_3;
                if (faceFragmentFactory2.parentFragment != null) {
                    VerifyFragment verifyFragment2 = faceFragmentFactory2.parentFragment;
                    if (this.error == null || this.error.code != 1210000) {
                        isTargetCode = false;
                    }
                    // Same 704/703 rule as action 0, written as a conditional expression.
                    verifyFragment2.reportStatus(isTargetCode ? 704 : 703, "yoda_face_verify_launch_status", "face_fragment2", true);
                    faceFragmentFactory2.parentFragment.reportEnd("yoda_face_verify_launch_status", "face_fragment2");
                }
                faceFragmentFactory2.statusPopup.dismiss();
                faceFragmentFactory2.loading = false;
                FaceFragmentFactory.finishFace(faceFragmentFactory2);
                return;
            default:
                FaceFragmentFactory faceFragmentFactory3 = (FaceFragmentFactory) this.holder.b_3;
                if (faceFragmentFactory3.parentFragment != null) {
                    VerifyFragment verifyFragment3 = faceFragmentFactory3.parentFragment;
                    if (this.error == null || this.error.code != 1210000) {
                        isTargetCode = false;
                    }
                    verifyFragment3.reportStatus(isTargetCode ? 704 : 703, "yoda_face_verify_launch_status", "face_fragment2", true);
                    faceFragmentFactory3.parentFragment.reportEnd("yoda_face_verify_launch_status", "face_fragment2");
                }
                faceFragmentFactory3.loading = true;
                faceFragmentFactory3.statusPopup.dismiss();
                faceFragmentFactory3.loading = false;
                FaceFragmentFactory.finishFace(faceFragmentFactory3);
                return;
        }
    }
}
