/*
 * Declares one callback, onLocationGot, that receives each Location result.
 */
package com.meituan.android.common.locate;

import android.location.Location;

public interface GotLocationListener {

    /**
     * 获得定位结果
     * @param location 定位结果
     */
    void onLocationGot(Location location);


}
