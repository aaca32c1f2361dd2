/*
 * Keeps a ratio, an interval and a cache object, and supplies one shared manager that is created
 * lazily under a class lock.
 */
package com.meituan.android.common.locate.strategy;

import androidx.compose.ui.graphics.A;
import androidx.compose.ui.graphics.drawscope.e;

import java.util.concurrent.ConcurrentHashMap;

/**
 * @ClassName: StrategyManager
 * @Description: 定位策略管理
 */
public final class StrategyManager {

    public float ratio;

    public long interval;
    
    public Object cache;

    public volatile static StrategyManager instance;

    public StrategyManager() {

    }

    /**
     * Keeps the given value as the cache, takes the interval from A.g and starts ratio at 1.
     */
    public StrategyManager(e value) {
        long initialInterval = A.g;
        this.cache = value;
        interval = initialInterval;
        ratio = 1.0F;
    }

    public static StrategyManager getInstance() {
        if (instance == null) {
            synchronized (StrategyManager.class) {
                if ( instance == null ) {
                    // All fields are set on a local object first and published only at the end,
                    // so, with the volatile field, no thread sees a half-built instance.
                    StrategyManager manager = new StrategyManager();
                    manager.cache = new ConcurrentHashMap<>();

                    manager.interval = 1000;

                    manager.ratio = 0f;
                    instance = manager;
                }
            }
        }
        return instance;
    }

}
