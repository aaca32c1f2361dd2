/*
 * Click listener that routes a press to one of four actions on the FaceFragmentFactory held in the
 * holder's b_3 field, chosen by the action code. Codes 0 and 1 post work to the fragment's
 * mainHandler instead of acting at once. Code 2 cancels and navigates back, and any other code
 * restarts verification with loading set.
 */
package com.meituan.android.yoda.fragment.face;

import android.view.View;

import androidx.compose.ui.platform.s0;

import com.meituan.android.common.locate.locator.trigger.TaskRunnable2;

public final class FaceComposeClickListener implements View.OnClickListener {
    public final int action;
    public final s0 holder;

    public FaceComposeClickListener(s0 holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((FaceFragmentFactory) this.holder.b_3).mainHandler.post(new FaceActionRunnable((FaceFragmentFactory) this.holder.b_3, 0));
                return;
            case 1:
                ((FaceFragmentFactory) this.holder.b_3).mainHandler.post(new TaskRunnable2(17, this.holder));
                return;
            case 2:
                ((FaceFragmentFactory) this.holder.b_3).statusPopup.dismiss();
                FaceFragmentFactory faceFragmentFactory = (FaceFragmentFactory) this.holder.b_3;
                faceFragmentFactory.loading = false;
                // cancelled is set before back navigation, and the activity check skips navigation
                // when the fragment has no activity.
                faceFragmentFactory.cancelled = true;
                if (faceFragmentFactory.getActivity() != null) {
                    faceFragmentFactory.getActivity().onBackPressed();
                }
                return;
            default:
                FaceFragmentFactory faceFragmentFactory2 = (FaceFragmentFactory) this.holder.b_3;
                // Unlike the other paths, loading is true, not false, when startVerify() is
                // entered.
                faceFragmentFactory2.loading = true;
                faceFragmentFactory2.startVerify();
                return;
        }
    }
}
