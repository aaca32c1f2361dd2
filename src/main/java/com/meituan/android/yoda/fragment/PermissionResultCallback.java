/*
 * Receives the result of the camera permission request made for a BaseFaceFragment. A positive
 * result logs the fragment's action and shows the next face fragment built by FaceFragmentFactory.
 * Otherwise it builds a camera-permission Error, shows a dialog whose buttons
 * PermissionDialogCallback handles, and reports a launch status and end. The fragment is shared
 * with that dialog callback, which reads its listener, request code and activity.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.privacy.interfaces.IPermissionCallback;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.yoda.data.VerifyData;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.AlertDialogUtil;
import com.meituan.android.yoda.util.ResourceUtils;
import com.meituan.android.yoda.fragment.face.FaceFragmentFactory;
import com.sankuai.gn.android.intermedia.StringResourceIds;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.O;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class PermissionResultCallback implements IPermissionCallback {
    /**
     * Read here and also by PermissionDialogCallback through this object.
     */
    public final BaseFaceFragment fragment;

    public PermissionResultCallback(BaseFaceFragment faceFragment){
        fragment = faceFragment;
    }

    @Override
    public void onResult(String permissionName, int result) {
        BaseFaceFragment faceFragment = fragment;
        // Any result above zero counts as granted; zero or a negative result takes the denial path
        // below.
        if (result > 0) {
            HashMap hashMap = new HashMap();
            hashMap.put("action", faceFragment.action);
            this.fragment.logAction(hashMap);
            // The new fragment gets the same request code, action and verification type (as a
            // string) under the tag "face_fragment2". The return skips the denial reporting.
            faceFragment.pageRouter.showFragment(FaceFragmentFactory.newInstance(this.fragment.requestCode, this.fragment.action, String.valueOf(this.fragment.verifyType)), "face_fragment2");
            return;
        }
        // Fetched before the dialog so the callback can count the verification groups.
        VerifyData verifyData = O.J(faceFragment.requestCode);
        // Code and message are fixed; the message is what the dialog callback shows when more than
        // one group exists.
        Error error = new Error(1211111);
        error.message = "需要相机权限";
        // Both branches show the same dialog; only the callback mode differs
        if (Privacy.createPermissionGuard().checkPermission(faceFragment.getContext(), "Camera", "jcyf-3e2361e8b87eaf2d") == -7) {
            try {
                String title = ResourceUtils.getString(StringResourceIds.yoda_face_verify_permission_request_title);
                String message = ResourceUtils.getString(StringResourceIds.yoda_face_verify_permission_request_message);
                String positiveText = ResourceUtils.getString(StringResourceIds.yoda_face_verify_permission_request_positive_text);
                String negativeText = ResourceUtils.getString(StringResourceIds.yoda_face_verify_permission_request_negative_text);
                AlertDialogUtil.showDialog(new WeakReference<>(faceFragment.getActivity()), title, message, positiveText, negativeText, new WeakReference<>(new PermissionDialogCallback(this, verifyData, error, 0)));
            } catch (Exception e) {
                // If reading the strings or showing the dialog throws, a short message with the
                // permission text is shown instead.
                ResourceUtils.showMessage(faceFragment.getActivity(), faceFragment.getActivity().getString(StringResourceIds.yoda_face_verify_permission_request_message));
            }
        } else {
            try {
                String title = ResourceUtils.getString(StringResourceIds.yoda_face_verify_permission_request_title);
                String message = ResourceUtils.getString(StringResourceIds.yoda_face_verify_permission_request_message);
                String positiveText = ResourceUtils.getString(StringResourceIds.yoda_face_verify_permission_request_positive_text);
                String negativeText = ResourceUtils.getString(StringResourceIds.yoda_face_verify_permission_request_negative_text);
                AlertDialogUtil.showDialog(new WeakReference<>(faceFragment.getActivity()), title, message, positiveText, negativeText, new WeakReference<>(new PermissionDialogCallback(this, verifyData, error, 1)));
            } catch (Exception e2) {
                ResourceUtils.showMessage(faceFragment.getActivity(), faceFragment.getActivity().getString(StringResourceIds.yoda_face_verify_permission_request_message));
            }
        }
        // Reached only on denial, after the dialog or fallback message: status 708 is reported,
        // then the launch status tagged "face_fragment2" is ended.
        faceFragment.reportStatus(708, "yoda_face_verify_launch_status", "face_fragment2", true);
        faceFragment.reportEnd("yoda_face_verify_launch_status", "face_fragment2");
    }
}
