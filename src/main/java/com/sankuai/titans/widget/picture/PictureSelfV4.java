/*
 * Performs the same picker launch as PictureSelf, but for an androidx FragmentActivity.
 * GetResultV4 obtains a PictureSelfFragmentV4 through newFragment, and getPicture starts the
 * picker from that fragment so the result is delivered there.
 */
package com.sankuai.titans.widget.picture;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.sankuai.titans.result.v4.GetResultV4;

/**
 * Internal action adapted to GetResult API.
 *
 */
public class PictureSelfV4 extends GetResultV4<PictureSelfFragmentV4> {
    @Override
    public PictureSelfFragmentV4 newFragment() {
        return new PictureSelfFragmentV4();
    }

    public PictureSelfV4(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void getPicture(int requestCode, Bundle options) {
        Intent intent = new Intent();
        // Setting the package limits resolution of the picker action to components in the host
        // app's own package.
        intent.setPackage(mActivity.getPackageName());
        intent.setAction("com.sankuai.titans.widget.mediapicker");
        intent.putExtras(options);
        getFragment().startActivityForResult(intent, requestCode);
    }
}
