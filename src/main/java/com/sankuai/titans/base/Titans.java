package com.sankuai.titans.base;

import android.app.Application;

import com.sankuai.alvevex.knb.TitansConfig;
import com.sankuai.meituan.android.knb.multiprocess.PublishReceiverManager;

/**
 * The web container's start-up, run once from the application: it lets publishes from the app's
 * other page processes reach this one.
 */
public class Titans {
    public static void init(Application application, TitansConfig config) {
        PublishReceiverManager.registerReceiver(application);
    }
}
