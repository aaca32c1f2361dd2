/*
 * Click listener whose action code, 0 to 9 with any other value going to the default branch, picks
 * one of eleven responses to a button in the face-verification UI. Codes 0, 3, 5 and 7 post a
 * FaceStateRunnable or FaceActionRunnable to the fragment's mainHandler instead of acting at once.
 * The rest close statusPopup, clear loading, and then restart verification, report a cancel, or
 * open a FAQ page. FaceActionRunnable installs the default branch on the camera preview's fail
 * view.
 */
package com.meituan.android.yoda.fragment.face;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.H;

import com.meituan.android.common.sniffer.SnifferConfig;
import com.meituan.android.yoda.fragment.FaqWebFragment;
import com.meituan.android.yoda.fragment.VerifyFragment;
import com.meituan.android.yoda.widget.tool.FaceVerifyStage;

import org.json.JSONException;
import org.json.JSONObject;

public final class FaceFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final FaceFragmentFactory fragment;

    public FaceFragmentClickListener(FaceFragmentFactory fragmentFactory, int action) {
        this.action = action;
        this.fragment = fragmentFactory;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FaceFragmentFactory faceFragmentFactory = this.fragment;
                // FaceStateRunnable action 0 closes the popup and reports error code 121235 to the
                // listener.
                faceFragmentFactory.mainHandler.post(new FaceStateRunnable(faceFragmentFactory, 0));
                return;
            case 1:
                FaceFragmentFactory faceFragmentFactory2 = this.fragment;
                faceFragmentFactory2.statusPopup.dismiss();
                faceFragmentFactory2.loading = false;
                // With a null parent fragment, only the popup is closed and loading cleared.
                if (faceFragmentFactory2.parentFragment != null) {
                    faceFragmentFactory2.parentFragment.startVerify();
                }
                return;
            case 2:
                FaceFragmentFactory faceFragmentFactory3 = this.fragment;
                faceFragmentFactory3.statusPopup.dismiss();
                faceFragmentFactory3.loading = false;
                // The restart goes through the parent fragment's startVerify(), not through this
                // fragment's own method.
                faceFragmentFactory3.parentFragment.startVerify();
                return;
            case 3:
                FaceFragmentFactory faceFragmentFactory4 = this.fragment;
                // FaceActionRunnable action 0 closes the popup, restarts verification, clears
                // detecting and reports the confirm event.
                faceFragmentFactory4.mainHandler.post(new FaceActionRunnable(faceFragmentFactory4, 0));
                return;
            case 4:
                FaceFragmentFactory faceFragmentFactory5 = this.fragment;
                faceFragmentFactory5.statusPopup.dismiss();
                faceFragmentFactory5.loading = false;
                // The fragment enters cancelStage before onCancel receives verifyId, and the
                // cancel event is reported even when there is no listener.
                faceFragmentFactory5.switchStage(faceFragmentFactory5.cancelStage);
                VerifyFragment verifyFragment = faceFragmentFactory5.parentFragment;
                if (!(verifyFragment == null || verifyFragment.listener == null)) {
                    verifyFragment.listener.onCancel(faceFragmentFactory5.verifyId);
                }
                SnifferConfig.reportEvent(5, FaceVerifyStage.FACE_BUTTON_CANCEL, faceFragmentFactory5.reportParams);
                return;
            case 5:
                FaceFragmentFactory faceFragmentFactory6 = this.fragment;
                // FaceActionRunnable action 2 reports error code 121234 to the parent's listener.
                faceFragmentFactory6.mainHandler.post(new FaceActionRunnable(faceFragmentFactory6, 2));
                return;
            case 6:
                FaceFragmentFactory faceFragmentFactory7 = this.fragment;
                faceFragmentFactory7.statusPopup.dismiss();
                faceFragmentFactory7.loading = false;
                if (faceFragmentFactory7.parentFragment != null) {
                    faceFragmentFactory7.parentFragment.startVerify();
                }
                return;
            case 7:
                FaceFragmentFactory faceFragmentFactory8 = this.fragment;
                // FaceStateRunnable action 1 stops the camera preview before it restarts
                // verification.
                faceFragmentFactory8.mainHandler.post(new FaceStateRunnable(faceFragmentFactory8, 1));
                return;
            case 8:
                FaceFragmentFactory faceFragmentFactory9 = this.fragment;
                faceFragmentFactory9.statusPopup.dismiss();
                faceFragmentFactory9.loading = false;
                // This branch calls restartVerify(), while case 9 below makes the same steps but
                // calls startVerify() instead.
                faceFragmentFactory9.restartVerify();
                return;
            case 9:
                FaceFragmentFactory faceFragmentFactory10 = this.fragment;
                faceFragmentFactory10.statusPopup.dismiss();
                faceFragmentFactory10.loading = false;
                faceFragmentFactory10.startVerify();
                return;
            default:
                // Opens the configured FAQ page, or goes back to verification when none is configured.
                FaceFragmentFactory faceFragmentFactory11 = this.fragment;
                // ensureActive() runs before faqConfig is read and again before the parent
                // fragment is used for navigation.
                faceFragmentFactory11.ensureActive();
                JSONObject faqConfig = faceFragmentFactory11.faqConfig;
                String faqUrl = null;
                // A missing key, a JSONException or an empty value all leave faqUrl null or empty,
                // and either sends control back to startVerify().
                if (faqConfig != null && faqConfig.has("faceFaqActionRef")) {
                    try {
                        faqUrl = faceFragmentFactory11.faqConfig.getString("faceFaqActionRef");
                    } catch (JSONException ignored) {
                    }
                }
                if (TextUtils.isEmpty(faqUrl)) {
                    faceFragmentFactory11.parentFragment.startVerify();
                } else {
                    faceFragmentFactory11.ensureActive();
                    VerifyFragment parentFragment = faceFragmentFactory11.parentFragment;
                    org.slf4j.helpers.h.v(parentFragment.logTag, "jump2ConfigFaqPage, url = " + faqUrl);
                    // Without a pageRouter the URL is only logged and no page is shown; otherwise
                    // it goes under the key wenview_url into a new FaqWebFragment tagged
                    // config_faq_webview_fragment.
                    if (parentFragment.pageRouter != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("wenview_url", faqUrl);
                        H faqFragment = new FaqWebFragment();
                        faqFragment.setArguments(bundle);
                        parentFragment.pageRouter.showFragment(faqFragment, "config_faq_webview_fragment");
                    }
                }
                return;
        }
    }
}
