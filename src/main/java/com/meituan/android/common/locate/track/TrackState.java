/*
 * Declares a volatile static slot for a shared TrackState and holds no other state.
 */
package com.meituan.android.common.locate.track;

public final class TrackState {

    public static volatile TrackState instance;

}
