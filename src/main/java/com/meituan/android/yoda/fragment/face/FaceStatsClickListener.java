/*
 * Click listener that carries a parameter map used for event reporting. Action 0 posts an
 * ActionTask with code 21, the fragment and the map to the fragment's mainHandler. Any other code
 * clears cancelled, closes the popup, clears loading, restarts verification and reports a
 * cancel-button event with the map.
 */
package com.meituan.android.yoda.fragment.face;

import android.view.View;

import com.meituan.android.common.kitefly.ActionTask;
import com.meituan.android.common.sniffer.SnifferConfig;
import com.meituan.android.yoda.widget.tool.FaceVerifyStage;

import java.util.HashMap;

public final class FaceStatsClickListener implements View.OnClickListener {
    public final int action;
    public final FaceFragmentFactory fragment;
    public final HashMap params;

    public FaceStatsClickListener(FaceFragmentFactory fragmentFactory, HashMap hashMap, int action) {
        this.action = action;
        this.fragment = fragmentFactory;
        this.params = hashMap;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FaceFragmentFactory faceFragmentFactory = this.fragment;
                faceFragmentFactory.mainHandler.post(new ActionTask(21, faceFragmentFactory, this.params, false));
                return;
            default:
                FaceFragmentFactory faceFragmentFactory2 = this.fragment;
                // cancelled is reset before startVerify() runs, so the new attempt does not start
                // with the flag still set.
                faceFragmentFactory2.cancelled = false;
                faceFragmentFactory2.statusPopup.dismiss();
                faceFragmentFactory2.loading = false;
                faceFragmentFactory2.startVerify();
                // The first argument here is 4, whereas FaceFragmentClickListener case 4 reports
                // the same stage with 5 and the fragment's reportParams.
                SnifferConfig.reportEvent(4, FaceVerifyStage.FACE_BUTTON_CANCEL, this.params);
                return;
        }
    }
}
