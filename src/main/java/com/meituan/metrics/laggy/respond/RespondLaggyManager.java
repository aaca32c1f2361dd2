/*
 * Tracks one PageResponseModel per page id for pages not on the config's white list. It counts
 * response starts and ends and keeps up to the last 50 adjusted laggy times per page.
 * Configuration is read once in the constructor, from the Horn cache or the defaults, so enabled
 * and config never change afterwards. Work is handed to messageHandler on the metrics thread: a
 * delayed message 1 after each response end, and message 2 carrying a model when its page is
 * flushed. A new start cancels any pending message 1.
 */
package com.meituan.metrics.laggy.respond;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;

import androidx.compose.foundation.lazy.layout.U;

import com.android.scancenter.scan.api.CompositeHandler;
import com.google.gson.Gson;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.horn.ConfigChangeHandler;
import com.meituan.android.common.horn.Horn;
import com.meituan.metrics.laggy.respond.config.RespondLaggyConfigManager;
import com.meituan.metrics.laggy.respond.config.RespondLaggyRemoteConfig;
import com.meituan.metrics.laggy.respond.model.PageResponseModel;
import com.meituan.metrics.util.thread.MetricsThreadPool;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * ClassName:RespondLaggyManager
 *
 */
public final class RespondLaggyManager extends LaggyResponder {

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built manager.
     */
    public static volatile RespondLaggyManager sInstance;

    // config
    public final RespondLaggyRemoteConfig config;
    public final boolean enabled;

    // 当前活跃的模型
    public final ConcurrentHashMap<Integer, PageResponseModel> activeModels =
        new ConcurrentHashMap<>();
    /**
     * Id of the page whose model flushCurrentActivity will send; -1 means none.
     */
    public int currentActivityId = -1; // 用于缓存更新

    // handler
    public final CompositeHandler messageHandler;

    // instance
    public static RespondLaggyManager getInstance() {
        if (sInstance == null) {
            synchronized (RespondLaggyManager.class) {
                if (sInstance == null) {
                    sInstance = new RespondLaggyManager();
                }
            }
        }
        return sInstance;
    }

    public RespondLaggyManager() {
        String biz = "metrics_respondLaggy";
        // Runs on the metrics thread pool's looper, not the main thread.
        messageHandler = new CompositeHandler(MetricsThreadPool.getInstance().getLooper(), this);
        if (RespondLaggyConfigManager.instance == null) {
            synchronized (RespondLaggyConfigManager.class) {
                if (RespondLaggyConfigManager.instance == null) {
                    RespondLaggyConfigManager.instance = new RespondLaggyConfigManager();
                }
            }
        }
        RespondLaggyConfigManager configManager = RespondLaggyConfigManager.instance;
        // The cache is parsed only when no config has been loaded yet; later instances reuse the
        // stored one.
        if (configManager.remoteConfig == null) {
            synchronized (RespondLaggyConfigManager.class) {
                String cache = Horn.accessCache(biz);
                if (!TextUtils.isEmpty(cache)) {
                    try {
                        // Only the "respondLaggy" object of the cached JSON is mapped. A missing
                        // key leaves the config null, and bad JSON sets it to null in the catch.
                        JSONObject object = new JSONObject(cache).optJSONObject("respondLaggy");
                        if (object != null) {
                            configManager.remoteConfig = new Gson()
                                    .fromJson(object.toString(), RespondLaggyRemoteConfig.class);
                        }
                    } catch (Exception e) {
                        configManager.remoteConfig = null;
                    }
                }
                // 缓存缺失或解析失败时使用默认配置
                if (configManager.remoteConfig == null || TextUtils.isEmpty(cache)) {
                    configManager.remoteConfig = RespondLaggyRemoteConfig.defaultConfig();
                }
                HashMap<String, Object> params = new HashMap<>();
                String babelToken = "-1";
                if (Babel.instance != null) {
                    babelToken = "YOUR_BABEL_TOKEN";
                }
                params.put("babelToken", babelToken);
                // Registers for later updates to the same key, with a fixed token.
                Horn.register(biz, new ConfigChangeHandler(10), params);
            }
        }
        config = (RespondLaggyRemoteConfig) configManager.remoteConfig;
        // Read once here, so later config updates do not change enabled in this instance.
        enabled = config.isEnable();
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void onPageResumed(Activity activity, int activityId) {
        String activityName = activity.getClass().getName();
        // The previous page's model is flushed before switching, even if the new page turns out to
        // be on the white list.
        flushCurrentActivity();

        // White-listed pages get no model, and currentActivityId stays -1 after the flush.
        if(enabled && !config.inWhiteList(activityName)) {
            currentActivityId = activityId;
            // An existing model for the same id is kept, so its counts carry on.
            if(activeModels.get(activityId) == null) {
                PageResponseModel model = new PageResponseModel(activityName);
                activeModels.put(activityId, model);
            }
        }
    }

    @Override
    public void onResponseEnd(int activityId, long responseTime) {
        if(!enabled) {
            return;
        }
        PageResponseModel model = activeModels.get(activityId);
        if(model == null) {
            return;
        }

        // Counts the end, then schedules message 1 after the config timeout. The delay is
        // cancelled if another start arrives first.
        model.stats.b++;
        Message message = Message.obtain();
        message.what = 1;
        message.arg1 = activityId;
        getInstance().messageHandler.sendMessageDelayed(message, config.getTimeout());
    }

    @Override
    public void onResponseStart(int activityId, long triggerTime) {
        if(!enabled) {
            return;
        }
        // Removes every pending message 1, whatever page it was sent for.
        messageHandler.removeMessages(1);

        long fixResponseTime = getInstance().config.getReportLaggyTimeByStartTime(triggerTime);
        // A non-positive adjusted time means the start is not recorded at all: neither the counter
        // nor the list is touched.
        if (fixResponseTime <= 0) {
            return;
        }

        PageResponseModel model = getInstance().activeModels.get(activityId);
        if (model == null) {
            return;
        }
        U stats = model.stats;
        stats.a++;
        List<Long> times = (List<Long>) stats.c;
        // Keeps at most 50 times. With 50 already stored, the oldest is dropped before the append,
        // so the size stays at 50.
        if (times.size() >= 50) {
            times.remove(0);
        }
        times.add(fixResponseTime);
    }

    public void flushCurrentActivity() {
        // Only ids above zero are flushed. The model is removed from the map before message 2
        // hands it to the handler thread, so it is sent once.
        if (currentActivityId > 0) {
            final PageResponseModel modelData = activeModels.get(currentActivityId);
            if(modelData != null) {
                activeModels.remove(currentActivityId);
                Message message = Message.obtain();
                message.what = 2;
                message.obj = modelData;
                messageHandler.sendMessage(message);
            }
        }
        // Reset in every case, so a second flush right after the first sends nothing.
        currentActivityId = -1;
    }
}
