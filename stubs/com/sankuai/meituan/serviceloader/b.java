// Stand-in for a short-named library helper class under com.sankuai.meituan.serviceloader.b: e
// reads a Boolean state's value (State<Boolean>.getValue by delegate).
package com.sankuai.meituan.serviceloader;

public final class b {
    private b() {
    }

    public static boolean e(androidx.compose.runtime.P0<?> state) {
        return (Boolean) state.getValue();
    }
}
