/*
 * Receives the picker result for PictureSelf and hands the result intent's extras to the
 * MediaWidget singleton's picker callback. When no intent comes back, it passes null, so the
 * callback still fires.
 */
package com.sankuai.titans.widget.picture;

import android.content.Intent;

import com.sankuai.titans.result.app.GetResultFragment;
import com.sankuai.titans.widget.MediaWidget;

/**
 * An inner fragment to handle results for {@link com.sankuai.titans.widget.picture.PictureSelf}.
 *
 */
public class PictureSelfFragment extends GetResultFragment {
    @Override
    public void handleActivityResult(Intent intent) {
        if (intent != null) {
            MediaWidget.getInstance().raisePickerCallback(intent.getExtras());
        } else {
            MediaWidget.getInstance().raisePickerCallback(null);
        }
    }
}
