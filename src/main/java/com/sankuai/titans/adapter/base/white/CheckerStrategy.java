package com.sankuai.titans.adapter.base.white;

import android.graphics.Rect;
import android.util.Pair;

/**
 * 策略
 */
public abstract class CheckerStrategy {

    /**
     * Wait 5000 ms after start before taking the screenshot.
     */
    private static final long DEFAULT_DELAY_MILLIS = 5000;
    private static final long DEFAULT_IDLE_TIMEOUT_MILLIS = 100;
    /**
     * A page counts as white when at least half of the analysed blocks are uniform.
     */
    private static final double DEFAULT_WHITE_SCREEN_RATIO = 0.5;
    /**
     * Screenshot is sampled at a quarter of full size on each axis; checkRect is scaled by the
     * same factors.
     */
    private static final float DEFAULT_SCREENSHOT_SCALE = 0.25f;

    /**
     * 指定检测延迟
     *
     * @return delay millis
     */
    public long delayMillis() {
        return DEFAULT_DELAY_MILLIS;
    }

    /**
     * 检察器主动调用，需要切换到UI线程时就回调到此方法
     *
     * @param task run on UI thread
     */
    public abstract void executeOnUIThread(Runnable task);

    /**
     * 指定log输出方式
     *
     * @return logger instance
     */
    public ILogger getLoggerInstance() {
        return new DefaultLogger();
    }

    /**
     * @return 返回图片采样因子
     */
    public Pair<Float, Float> getScreenshotScale() {
        return new Pair<>(DEFAULT_SCREENSHOT_SCALE, DEFAULT_SCREENSHOT_SCALE);
    }

    /**
     * 检测链路生命周期IDLE状态等待时长
     *
     * @return idle timeout
     */
    public long idleTimeoutMillis() {
        return DEFAULT_IDLE_TIMEOUT_MILLIS;
    }

    /**
     * 指定检测区域
     *
     * @return 检测区域 or null(全屏)
     */
    public Rect checkRect() {
        return null;
    }

    /**
     * 指定判定白屏的比例
     *
     * @return 其值大于0，一般以1为上限
     */
    public double whiteScreenRatio() {
        return DEFAULT_WHITE_SCREEN_RATIO;
    }

    public boolean shouldAnalyse() {
        return true;
    }

    public boolean shouldScreenshot() {
        return true;
    }
}
