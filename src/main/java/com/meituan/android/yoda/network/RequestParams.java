/*
 * Builds the parameter map for a verification request. It adds request identifiers, the fixed
 * feVersion, a device fingerprint from MTGuard and the accessibility flag. Unless the map already
 * holds a _token, it then builds one. The token combines behavior data from BehaviorCollector, the
 * screen bounds, a signature over the parameters gathered so far and MTGuard environment checks,
 * all serialized as JSON and passed through F.n.
 */
package com.meituan.android.yoda.network;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.meituan.android.common.locate.wifi.DisplayUtils;
import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.yoda.model.behavior.BehaviorScheduler;
import com.meituan.android.yoda.model.behavior.collection.BehaviorCollector;
import com.meituan.android.yoda.plugins.PluginManager;
import com.meituan.android.yoda.util.ResourceUtils;
import com.xiaomi.push.h0;

import java.lang.ref.Reference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.reflect.F;

import org.json.JSONObject;

public abstract class RequestParams {

    /**
     * Each instance's flag starts true, and NetworkClient inherits it.
     */
    public final AtomicBoolean enabled = new AtomicBoolean(true);

    /**
     * This constant is assigned in the static block and sent under the feVersion key in every map
     * that buildRequestParams returns.
     */
    public static final String feVersion;

    static {
        // Read kept so that ResourceUtils is initialized first.
        Context context = ResourceUtils.appContext;
        feVersion = "1.18.0.216";
    }

    /**
     * The caller's map is changed in place and returned, or a new map is created when it is null;
     * every key and value it holds must be a String, since the signing loop casts both.
     */
    public static HashMap buildRequestParams(int requestCode, String requestPath, String fingerPrint, boolean accessibilityEnabled, HashMap hashMap) {
        if (hashMap == null) {
            hashMap = new HashMap(8);
        }
        // The keys differ from the parameter names: requestPath is stored under request_code and
        // fingerPrint under listIndex.
        hashMap.put("id", String.valueOf(requestCode));
        hashMap.put("request_code", requestPath);
        hashMap.put("listIndex", fingerPrint);
        hashMap.put("feVersion", RequestParams.feVersion);
        PluginManager manager = PluginManager.instance;
        // The fingerprint source is created once per manager and only when the manager has a
        // context; until then deviceFingerprintData receives null.
        if (manager.fingerprintSource == null) {
            Context context = manager.context;
            if (context != null) {
                h0 data = new h0();
                data.a_3 = context;
                manager.fingerprintSource = data;
            }
        }
        String deviceFingerprintData = MTGuard.deviceFingerprintData(manager.fingerprintSource);
        hashMap.put("fingerprint", deviceFingerprintData);
        hashMap.put("accessibility_enabled", String.valueOf(accessibilityEnabled));
        BehaviorCollector collector = BehaviorCollector.getInstance();
        // A map that already holds _token skips the whole block, so passing a returned map back in
        // keeps its old token and sends no new behavior data.
        if (!hashMap.containsKey("_token")) {
            // Collection is turned off while the queues are read and turned back on only after the
            // token data is complete.
            collector.enabled = false;
            HashMap hashMap2 = new HashMap(16);
            // sT is the number of milliseconds since the collector's timestamp.
            hashMap2.put("sT", System.currentTimeMillis() - collector.timestamp);
            Reference activityRef = kotlin.coroutines.f.m_2;
            // A missing reference, a cleared referent or an activity that DisplayUtils reports
            // invalid all give "[]" for bI.
            Activity currentActivity = activityRef != null ? (Activity) activityRef.get() : null;
            if (DisplayUtils.isActivityInvalid(currentActivity)) {
                currentActivity = null;
            }
            hashMap2.put("bI", currentActivity == null ? "[]" : ResourceUtils.describeActivity(currentActivity).toString());
            // Without a context brR stays "[]"; otherwise it is "[w,h],[w,h-s]", so a 1080x2340
            // screen with a 66 px status bar gives "[1080,2340],[1080,2274]".
            String boundsRect = "[]";
            Context context = (Context) kotlin.coroutines.f.l_2;
            if (context != null) {
                ScheduledExecutorService executor = BehaviorScheduler.executor;
                StringBuilder builder = new StringBuilder("[");
                // Screen size is cached after the first lookup.
                int[] screenSize = DisplayUtils.screenSize;
                if (screenSize == null) {
                    screenSize = new int[2];
                    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                    screenSize[0] = displayMetrics.widthPixels;
                    screenSize[1] = displayMetrics.heightPixels;
                    DisplayUtils.screenSize = screenSize;
                }
                builder.append(screenSize[0]).append(",").append(screenSize[1]).append("],[").append(screenSize[0])
                        .append(",");
                int screenHeight = screenSize[1];
                int statusBarHeight = DisplayUtils.statusBarHeight;
                // The status bar height is looked up only while the cached value is not positive;
                // if the dimen is not found, the cached value is used unchanged.
                if (statusBarHeight <= 0) {
                    Resources resources = context.getResources();
                    int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
                    if (identifier > 0) {
                        DisplayUtils.statusBarHeight = resources.getDimensionPixelSize(identifier);
                    }
                    statusBarHeight = DisplayUtils.statusBarHeight;
                }
                boundsRect = builder.append(screenHeight - statusBarHeight).append("]").toString();
            }
            hashMap2.put("brR", boundsRect);
            // Each queue's drainToStrings result is rendered with Arrays.toString, giving text
            // such as "[a, b]".
            hashMap2.put("aT", Arrays.toString(collector.shortQueue.drainToStrings()));
            hashMap2.put("kT", Arrays.toString(collector.mergingQueue.drainToStrings()));
            hashMap2.put("tT", Arrays.toString(collector.longQueue.drainToStrings()));
            hashMap2.put("gT", Arrays.toString(collector.spareQueue.drainToStrings()));
            // cts is taken after the queues are read, so it is later than or equal to the time
            // used for sT.
            hashMap2.put("cts", System.currentTimeMillis());
            String sign;
            if (hashMap.size() == 0) {
                sign = "";
            } else {
                // The signed text joins key=value pairs with "&" in HashMap iteration order, not
                // sorted order, and drops the trailing "&", giving for example
                // "id=3&request_code=p&...".
                StringBuilder builder = new StringBuilder();
                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    builder.append((String) entry.getKey());
                    builder.append("=");
                    builder.append((String) entry.getValue());
                    builder.append("&");
                }
                sign = F.n(builder.deleteCharAt(builder.length() - 1).toString());
            }
            hashMap2.put("sign", sign);
            // All checks run before any value is stored, so if one throws, the token has none of
            // the environment keys rather than only some of them.
            try {
                String envCheckDyn = MTGuard.getEnvCheckDyn();
                boolean isEmu = MTGuard.isEmu();
                boolean isRoot = MTGuard.isRoot();
                boolean hasMalware = MTGuard.hasMalware();
                boolean isDarkSystem = MTGuard.isDarkSystem();
                boolean isVirtualLocation = MTGuard.isVirtualLocation();
                boolean isRemoteCall = MTGuard.isRemoteCall();
                boolean isSigCheckOK = MTGuard.isSigCheckOK();
                boolean inSandBox = MTGuard.inSandBox();
                boolean isHook = MTGuard.isHook();
                boolean isDebug = MTGuard.isDebug();
                boolean isProxy = MTGuard.isProxy();
                boolean isCameraHack = MTGuard.isCameraHack();
                hashMap2.put("isEmu", isEmu);
                hashMap2.put("isRoot", isRoot);
                hashMap2.put("hasMalware", hasMalware);
                hashMap2.put("isDarkSystem", isDarkSystem);
                hashMap2.put("isVirtualLocation", isVirtualLocation);
                hashMap2.put("isRemoteCall", isRemoteCall);
                hashMap2.put("isSigCheckOK", isSigCheckOK);
                hashMap2.put("inSandBox", inSandBox);
                hashMap2.put("isHook", isHook);
                hashMap2.put("isDebug", isDebug);
                hashMap2.put("isProxy", isProxy);
                hashMap2.put("isCameraHack", isCameraHack);
                hashMap2.put("evD", envCheckDyn);
            } catch (Exception e) {
                e.printStackTrace();
            }
            collector.enabled = true;
            // JSONObject keeps the Long and Boolean values in the map as JSON numbers and
            // booleans, not strings, before F.n is applied to the whole text.
            hashMap.put("_token", F.n(new JSONObject(hashMap2).toString()));
        }
        return hashMap;
    }
}
