package com.meituan.android.common.locate;

/**
 * 获得定位结果的回调，继承 {@link GotLocationListener}
 *
 */

public interface GotLocationCallback extends GotLocationListener {

}
