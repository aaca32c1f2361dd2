/*
 * Carries the plugin name and attempt index accepted by CacheManager.findValidPlugin through the
 * NetController interface. getName and getCount return these values, while the other methods are
 * no-ops or return -1 or "".
 */
package com.meituan.android.common.utils.mtguard;

import com.sankuai.meituan.kernel.net.base.NetController;

public final class CheckResult implements NetController {

    public String name;
    public int index; // 找到有效插件时的尝试次数，从0开始

    @Override
    public void start() {
    }

    @Override
    public int getStatus() {
        return -1;
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public void stop() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void cancel() { }

    @Override
    public void reset() {
    }

    @Override
    public void release() {
    }

    @Override
    public long getStartTime() {
        return -1L;
    }

    @Override
    public long getDuration() {
        return -1L;
    }

    @Override
    public int getCount() {
        // Returns 0 when the first candidate passed and 1 when the second did.
        return index;
    }

    @Override
    public String getName() {
        return name;
    }
}
