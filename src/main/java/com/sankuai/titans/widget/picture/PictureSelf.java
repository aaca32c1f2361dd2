/*
 * Starts the in-app media picker for a plain Activity and routes its result back through a helper
 * fragment. GetResult obtains a PictureSelfFragment through newFragment, and getPicture launches
 * the picker from that fragment.
 */
package com.sankuai.titans.widget.picture;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sankuai.titans.result.app.GetResult;

/**
 * Internal action adapted to GetResult API.
 *
 */
public class PictureSelf extends GetResult<PictureSelfFragment> {
    @Override
    public PictureSelfFragment newFragment() {
        return new PictureSelfFragment();
    }

    public PictureSelf(Activity activity) {
        super(activity);
    }

    public void getPicture(int requestCode, Bundle options) {
        Intent intent = new Intent();
        // Setting the package means only a component inside the host app's own package can resolve
        // the picker action.
        intent.setPackage(mActivity.getPackageName());
        intent.setAction("com.sankuai.titans.widget.mediapicker");
        intent.putExtras(options);
        getFragment().startActivityForResult(intent, requestCode);
    }

}
