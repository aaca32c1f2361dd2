/*
 * Click listener for an error popup. It closes the status popup, clears loading and forwards the
 * stored message and Error to the parent fragment's listener. Action 0 always moves the fragment
 * to errorStage first. Any other action checks canRetry and either does the same or asks the
 * parent fragment to start verification again before reporting.
 */
package com.meituan.android.yoda.fragment.face;

import android.view.View;

import com.meituan.android.yoda.retrofit.Error;

public final class FaceErrorClickListener implements View.OnClickListener {
    public final int action;
    public final FaceFragmentFactory fragment;
    /**
     * Passed as the first argument of onError together with error; the constructor checks neither
     * value for null.
     */
    public final String message;
    public final Error error;

    public FaceErrorClickListener(FaceFragmentFactory fragmentFactory, String str, Error error, int action) {
        this.action = action;
        this.fragment = fragmentFactory;
        this.message = str;
        this.error = error;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FaceFragmentFactory faceFragmentFactory = this.fragment;
                faceFragmentFactory.statusPopup.dismiss();
                faceFragmentFactory.loading = false;
                // The stage switch comes before the listener call, so the fragment is already in
                // errorStage when onError runs.
                faceFragmentFactory.switchStage(faceFragmentFactory.errorStage);
                if (!(faceFragmentFactory.parentFragment == null || faceFragmentFactory.parentFragment.listener == null)) {
                    faceFragmentFactory.parentFragment.listener.onError(this.message, this.error);
                }
                return;
            default:
                FaceFragmentFactory faceFragmentFactory2 = this.fragment;
                faceFragmentFactory2.statusPopup.dismiss();
                faceFragmentFactory2.loading = false;
                // When retry is not allowed the error stage is shown; otherwise verification restarts
                // first. In both branches the listener receives onError afterwards.
                if (!faceFragmentFactory2.canRetry) {
                    faceFragmentFactory2.switchStage(faceFragmentFactory2.errorStage);
                    if (!(faceFragmentFactory2.parentFragment == null || faceFragmentFactory2.parentFragment.listener == null)) {
                        faceFragmentFactory2.parentFragment.listener.onError(this.message, this.error);
                    }
                } else {
                    // With no parent fragment, neither the restart nor the onError call happens;
                    // only the popup and loading are reset.
                    if (faceFragmentFactory2.parentFragment != null) {
                        faceFragmentFactory2.parentFragment.startVerify();
                    }
                    if (!(faceFragmentFactory2.parentFragment == null || faceFragmentFactory2.parentFragment.listener == null)) {
                        faceFragmentFactory2.parentFragment.listener.onError(this.message, this.error);
                    }
                }
                return;
        }
    }
}
