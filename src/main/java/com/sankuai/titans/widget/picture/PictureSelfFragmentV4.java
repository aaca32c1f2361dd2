/*
 * Counterpart of PictureSelfFragment used by PictureSelfV4. It hands the result intent's extras,
 * or null when no intent came back, to the MediaWidget singleton's picker callback, so the
 * callback fires in both cases.
 */
package com.sankuai.titans.widget.picture;

import android.content.Intent;

import com.sankuai.titans.result.v4.GetResultFragmentV4;
import com.sankuai.titans.widget.MediaWidget;

/**
 * An inner fragment to handle results for {@link com.sankuai.titans.widget.picture.PictureSelfV4}.
 *
 */
public class PictureSelfFragmentV4 extends GetResultFragmentV4 {
    @Override
    public void handleActivityResult(Intent intent) {
        if (intent != null) {
            MediaWidget.getInstance().raisePickerCallback(intent.getExtras());
        } else {
            MediaWidget.getInstance().raisePickerCallback(null);
        }
    }
}
