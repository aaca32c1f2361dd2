/*
 * Holds a key read once at construction from the "homepage_passport" CIP storage, empty when
 * nothing is stored, plus a view field the owning image view fills in.
 */
package com.meituan.passport.utils;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.passport.view.OuterMopImageView;

public final class HomepageMopState {
    public final String mopImageKey;
    public OuterMopImageView mopImageView;

    public HomepageMopState(Context context) {
        this.mopImageKey = CIPStorageCenter.instance(context, "homepage_passport", 2).getString("passpoert_mop_image_key", "");
    }
}
