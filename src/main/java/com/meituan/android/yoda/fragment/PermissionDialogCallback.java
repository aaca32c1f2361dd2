/*
 * Handles the two buttons of the camera-permission dialog that PermissionResultCallback shows
 * after a denied request. It keeps the VerifyData, the prepared Error, the owning
 * PermissionResultCallback (its route to the face fragment) and a mode chosen by the caller. The
 * negative button ends verification with the error through the fragment's listener, or only shows
 * the error message when more than one verification group exists. The positive button routes by
 * mode to showDialog or dismissDialog.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.data.VerifyData;
import com.meituan.android.yoda.data.VerifyInfoList;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.OpenDetailPageUtil$DetailDialogCallback;
import com.meituan.android.yoda.util.ResourceUtils;

public final class PermissionDialogCallback implements OpenDetailPageUtil$DetailDialogCallback {

    public final VerifyData verifyInfo;
    public final Error error;
    public final PermissionResultCallback holder;
    /**
     * Set to 0 or 1 by PermissionResultCallback; any value other than 0 takes the default
     * branches.
     */
    public final int mode;

    public PermissionDialogCallback(PermissionResultCallback holder, VerifyData verifyData, Error error, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.verifyInfo = verifyData;
        this.error = error;
    }

    @Override
    public void negativecallback() {
        switch (this.mode){
            case 0:
                // Without VerifyData the button does nothing.
                if (this.verifyInfo != null) {
                    VerifyInfoList verifyInfoList = this.verifyInfo.infoList;
                    Error error = this.error;
                    PermissionResultCallback callback = this.holder;
                    // With no list or at most one group, the error goes to the listener along with
                    // the fragment's request code, if a listener is set. With two or more groups
                    // the flow is not ended and only the error message is shown.
                    if (verifyInfoList == null || verifyInfoList.groups.size() <= 1) {
                        if (callback.fragment.listener != null) {
                            VerifyFragment verifyFragment = callback.fragment;
                            verifyFragment.listener.onError(verifyFragment.requestCode, error);
                        }
                    } else {
                        ResourceUtils.showMessage(callback.fragment.getActivity(), error.message);
                    }
                }
                break;
            default:
                // Handled the same way as mode 0.
                if (this.verifyInfo != null) {
                    VerifyInfoList verifyInfoList = this.verifyInfo.infoList;
                    Error error = this.error;
                    PermissionResultCallback callback = this.holder;
                    if (verifyInfoList == null || verifyInfoList.groups.size() <= 1) {
                        if (callback.fragment.listener != null) {
                            VerifyFragment verifyFragment = callback.fragment;
                            verifyFragment.listener.onError(verifyFragment.requestCode, error);
                        }
                    } else {
                        ResourceUtils.showMessage(callback.fragment.getActivity(), error.message);
                    }
                }
                break;
        }
    }

    @Override
    public void positivecallback() {
        // Mode 0 goes to showDialog; every other mode goes to dismissDialog.
        switch (this.mode){
            case 0:
                this.showDialog();
                break;
            default:
                this.dismissDialog();
        }
    }

    private void showDialog() {
    }

    private void dismissDialog() {
    }
}
