package com.meituan.crashreporter.crash;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.meituan.metrics.util.TimeUtil;
import com.meituan.snare.ExtraInfoCollector;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps each crash as one JSON file under the app's files dir until it is reported, so a crash
 * that ends the process is sent on the next start; as a collector it adds the app's package and
 * version.
 */
public final class CrashCollector extends ExtraInfoCollector {

    /**
     * Must be set before collect or save, which both read it without a null check.
     */
    public Context context;

    public static File crashDir(Context context) {
        return new File(context.getFilesDir(), "crash_reports");
    }

    @Override
    public Map<String, String> collect(String stackTrace, boolean background) {
        Map<String, String> info = new HashMap<>();
        info.put("package", context.getPackageName());
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A null versionName becomes the text "null".
            info.put("appVersion", String.valueOf(packageInfo.versionName));
        } catch (Exception e) {
            // A failed package lookup still returns the map, with appVersion "".
            info.put("appVersion", "");
        }
        return info;
    }

    @Override
    public void onFinish(String stackTrace, boolean background) {
    }

    /** Writes the crash to its own file; the path, or null when it can't be written. */
    public File save(Thread thread, String type, String stackTrace, Map<String, String> info, boolean background) {
        // A random UUID per crash names the file, so crashes don't overwrite each other and the
        // record's guid matches its file name.
        String guid = UUID.randomUUID().toString();
        File dir = crashDir(context);
        File file = new File(dir, guid + ".json");
        try {
            JSONObject record = new JSONObject();
            record.put("guid", guid);
            record.put("type", type);
            record.put("crashTime", TimeUtil.formatTimeStamp(TimeUtil.currentTimeMillis()));
            record.put("thread", thread.getName());
            record.put("background", background);
            record.put("stackTrace", stackTrace);
            record.put("info", new JSONObject(info));
            // The directory is made at the first save. If that fails, the write throws and is
            // caught below.
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(record.toString().getBytes(StandardCharsets.UTF_8));
            }
            return file;
        } catch (Exception e) {
            // Any JSON or I/O failure drops this crash and returns null. Nothing is thrown from
            // the crash path.
            return null;
        }
    }
}
