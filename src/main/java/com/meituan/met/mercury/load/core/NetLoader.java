/*
 * Holds a process-wide loader that pairs the shared PresetResourceHelper with a two-thread
 * scheduled executor, and forwards failures to an optional callback.
 */
package com.meituan.met.mercury.load.core;

import com.meituan.met.mercury.load.utils.ThreadUtils;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.ScheduledExecutorService;

public final class NetLoader {

    /**
     * Created once at class load and shared by every user of NetLoader, whether or not the
     * singleton has been created.
     */
    public static final ScheduledExecutorService executor;

    static {
        // 读取该字段以确保工具类先完成初始化
        int initState = ThreadUtils.initState;
        executor = Jarvis.newScheduledThreadPool("DDD-".concat("NetLoader"), 2);
    }

    /**
     * 具体处理部分
     */
    public PresetResourceHelper manager;

    // 单例, 双重检查懒加载
    public static volatile NetLoader instance;

    public static NetLoader getInstance() {
        if (instance == null) {
            synchronized (NetLoader.class) {
                if (instance == null) {
                    // The manager is set before the volatile write publishes the instance, so any
                    // thread that sees a non-null instance also sees its manager.
                    NetLoader newInstance = new NetLoader();
                    newInstance.manager = PresetResourceHelper.getInstance();
                    instance = newInstance;
                }
            }
        }
        return instance;
    }

    public static void notifyFailure(NetLoader loader, LoadCallback loadCallback, Exception exception) {
        if (loadCallback != null) {
            loadCallback.onFail(exception);
        }
    }

}
