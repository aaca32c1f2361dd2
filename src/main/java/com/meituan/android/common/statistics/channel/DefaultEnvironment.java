/*
 * Holds the key/value fields attached to statistics data: app identity and session ids, device and
 * OS details, network state and the install channel. The constructor builds a ConcurrentHashMap
 * whose put turns null values into empty strings. It then commits a task to StatisticsHandler that
 * fills the app, network and device groups, logs the map as JSON and handles stored sync info.
 * Callers read the live map through getEnvironment, write any key with update, change only
 * existing keys (plus "lch") with setEnvironment, and fill "ch" lazily with initChannel.
 */
package com.meituan.android.common.statistics.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import com.dianping.networklog.Logan;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.StatisticsHandler;
import com.meituan.android.common.statistics.ipc.independent.SyncInfoHandler;
import com.meituan.android.common.statistics.session.SessionManager;
import com.meituan.android.common.statistics.utils.DeviceUtil;
import com.meituan.android.common.statistics.utils.JsonUtil;
import com.meituan.android.common.statistics.utils.LXAppUtils;
import com.meituan.android.common.statistics.utils.LogUtil;
import com.meituan.android.common.statistics.utils.TrackIDUtil;
import com.meituan.android.common.unionid.oneid.util.AppUtil;
import com.sankuai.common.utils.ProcessUtils;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONObject;

public class DefaultEnvironment implements Serializable {
    private final Context mContext;
    /**
     * Shared by every caller of getEnvironment; values written through put are stored as an empty
     * string instead of null.
     */
    private final Map<String, String> mEnvironmentMap;

    /**
     * Adds or overwrites any key, unlike setEnvironment.
     */
    public void update(String key, String value) {
        mEnvironmentMap.put(key, value);
    }

    /**
     * Copies entries one at a time through put so the null-to-empty rule still applies; a null or
     * empty map changes nothing.
     */
    public void update(Map<String, String> values) {
        if (values == null || values.isEmpty()) {
            return;
        }
        for (Map.Entry<String, String> entry : values.entrySet()) {
            mEnvironmentMap.put(entry.getKey(), entry.getValue());
        }
    }

    public DefaultEnvironment(Context context) {
        this.mContext = context;
        // 保证`mEnvironmentMap`不会添加`null`值
        mEnvironmentMap = new ConcurrentHashMap<String, String>() {
            @Override
            public String put(String key, String value) {
                // 将空值改为空字符串，避免map中的值为null
                return super.put(key, (value == null) ? "" : value);
            }
        };
        // The constructor does not write keys such as "msid" or "net" itself; they appear only
        // once the committed task has run.
        init();
    }

    /**
     * The "msid" and "app_session" values come from SessionManager's get-or-create calls, so
     * building the environment may create a session id when none exists yet.
     */
    private void assembleAppEnvInfo() {
        mEnvironmentMap.put("appnm", LXAppUtils.getApplicationName(mContext));
        mEnvironmentMap.put("msid", SessionManager.getOrNewSessionId(mContext));
        mEnvironmentMap.put("app_session", SessionManager.getOrNewAppSessionId(mContext));
        mEnvironmentMap.put("ct", "android");
        mEnvironmentMap.put("app", LXAppUtils.getVersionName(mContext));
        mEnvironmentMap.put("version_code", LXAppUtils.getVersionCode(mContext));
        mEnvironmentMap.put("sdk_ver", "4.98.0");
        mEnvironmentMap.put("buildid", LXAppUtils.getBuildNum(mContext));
        mEnvironmentMap.put("pn", mContext.getPackageName());
    }

    private void assembleDeviceEnvInfo() {
        // "is_harmony" is written only when the check is true; on other systems the key is absent
        // rather than "false".
        if (LXAppUtils.isHarmonyOs()) {
            mEnvironmentMap.put("is_harmony", String.valueOf(true));
        }
        // Null Build fields fall back to the literal "unknown", so these four keys are always
        // written with a non-empty value.
        mEnvironmentMap.put("os", Build.VERSION.RELEASE == null ? "unknown" : Build.VERSION.RELEASE);
        mEnvironmentMap.put("osn", Build.HOST == null ? "unknown" : Build.HOST);
        mEnvironmentMap.put("dm", Build.MODEL == null ? "unknown" : Build.MODEL);
        mEnvironmentMap.put("brand", Build.BRAND == null ? "unknown" : Build.BRAND);
        mEnvironmentMap.put("android_id", LXAppUtils.getAndroidId(mContext));
        mEnvironmentMap.put("sc", DeviceUtil.getScreenResolution(mContext));
        mEnvironmentMap.put("app_arch", String.valueOf(ProcessUtils.is64Bit()));
        mEnvironmentMap.put("scale", DeviceUtil.getScreenDPI(mContext));
        mEnvironmentMap.put("mk_trackid", TrackIDUtil.getTrackId(mContext));
    }

    private void assembleNetEnvInfo() {
        mEnvironmentMap.put("mno", AppUtil.getMNO(mContext));
        // In the QQ process "apn" is never written, so readers must treat that key as optional.
        if (Statistics.isQQProcess()) {
            LogUtil.log("note:QQ process don't set ssid");
        } else {
            mEnvironmentMap.put("apn", LXAppUtils.getAPN(mContext));
        }
        mEnvironmentMap.put("net", LXAppUtils.getNetWorkType(mContext));
        mEnvironmentMap.put("wifi", LXAppUtils.getWifiState(mContext));
        mEnvironmentMap.put("mac", LXAppUtils.mac(mContext));
        mEnvironmentMap.put("bssid", LXAppUtils.getBSSID(mContext));
    }

    /**
     * Reads the channel from the APK at sourceDir. It takes the first zip entry whose name starts
     * with META-INF/mtchannel and returns the text after its first underscore. It returns
     * "undefined" when there is no such entry or no usable underscore, or when reading the archive
     * throws.
     */
    private String getAppDownloadChannel() {
        String downloadChannel = "undefined";
        ApplicationInfo appInfo = mContext.getApplicationInfo();
        String productChannelStartTag = "META-INF/mtchannel";

        try (ZipFile zipFile = new ZipFile(appInfo.sourceDir)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            String entryName = "";
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(productChannelStartTag)) {
                    entryName = name;
                    break;
                }
            }
            // Example: "META-INF/mtchannel_abc_2" splits into three parts and yields "abc_2".
            // "META-INF/mtchannel_" gives one part because split drops trailing empty strings, and
            // the empty name left by a failed search also gives one part, so both stay
            // "undefined".
            String[] split = entryName.split("_");
            if (split.length >= 2) {
                downloadChannel = entryName.substring(split[0].length() + 1);
            }
        } catch (Exception ignored) {
        }
        return downloadChannel;
    }

    /**
     * Fetches the stored sync string from the SyncInfoHandler singleton and passes it back to that
     * same instance's start handler.
     */
    private static void handleSyncInfo() {
        SyncInfoHandler instance = SyncInfoHandler.getInstance();
        String syncInfoStr = instance.getSyncInfoStr();
        instance.handleSyncInfoOnStart(syncInfoStr);
    }

    private void init() {
        StatisticsHandler.getInstance().commit(new Runnable() {
            @Override
            public void run() {
                assembleAppEnvInfo();
                assembleNetEnvInfo();
                assembleDeviceEnvInfo();
                // Logging comes after all three assemble steps so the entry shows the full map;
                // sync handling runs last.
                logMapInfo(mEnvironmentMap);
                handleSyncInfo();
            }
        });
    }

    /**
     * Errors during conversion or logging are swallowed so they cannot stop the task before
     * handleSyncInfo.
     */
    private void logMapInfo(Map<String, ?> data) {
        try {
            JSONObject jsonObject = JsonUtil.mapToJSONObject(data);
            if (jsonObject != null) {
                Logan.w(jsonObject.toString(), 8);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns the live map, not a copy, so callers see later changes and their own writes land
     * directly in this environment.
     */
    public Map<String, String> getEnvironment() {
        return mEnvironmentMap;
    }

    /**
     * Reads the APK only while "ch" is absent. After the first call, or when "ch" was already set
     * through update, the stored value is returned.
     */
    public String initChannel() {
        if (!mEnvironmentMap.containsKey("ch")) {
            String channel = getAppDownloadChannel();
            mEnvironmentMap.put("ch", channel);
            return channel;
        } else {
            return mEnvironmentMap.get("ch");
        }
    }

    /**
     * Returns false for a null or empty key. It also returns false for a key not yet in the map,
     * except "lch", which may be added. Otherwise it stores the value, with null turned into "",
     * and returns true.
     */
    public boolean setEnvironment(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        // For example, setEnvironment("foo", "x") returns false while "foo" is absent but true
        // once update has added it.
        if (!mEnvironmentMap.containsKey(key) && !"lch".equals(key)) {
            return false;
        }
        mEnvironmentMap.put(key, value == null ? "" : value);
        return true;
    }
}
