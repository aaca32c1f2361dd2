/*
 * Single entry point for opening the media picker. It picks the fragment-based launcher that
 * matches the caller's Activity type and forwards the request code and options unchanged.
 */
package com.sankuai.titans.widget.picture;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class PictureSelfUtil {

    public static void getPictureSelf(Activity activity, int requestCode, Bundle bundle) {
        if (activity instanceof FragmentActivity) {
            new PictureSelfV4((FragmentActivity) activity).getPicture(requestCode, bundle);
        } else {
            new PictureSelf(activity).getPicture(requestCode, bundle);
        }
    }
}
