/*
 * Builds, once at class initialization, a shared LogUploader that carries the set-object callback
 * and a numeric app version.
 */
package com.dianping.networklog;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class LoganAppInfo {
    public static final LogUploader APP_INFO;

    static {
        GetObjectCallback getCallback = SetObjectCallback.defaultGetCallback;
        SetObjectCallback setCallback = CallbackHolder.setCallback;
        LogUploader appInfo = new LogUploader();
        appInfo.setCallback = setCallback;
        Context context = Logan.getContext();
        int versionCode = 0;
        try {
            // Takes the first run of digits and dots in the version name and drops the dots:
            // "v12.3.4-beta" gives "12.3.4", then 1234.
            Matcher matcher = Pattern.compile("(\\d+\\.?)+").matcher(LoganUtils.getAppVersion(context));
            if (matcher.find()) {
                versionCode = Integer.parseInt(matcher.group().replace(".", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        appInfo.appVersion = String.valueOf(versionCode);
        APP_INFO = appInfo;
    }
}
