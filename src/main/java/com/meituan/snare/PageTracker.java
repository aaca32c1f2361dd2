/*
 * Keeps one .pages file per id, holding the page track followed by the last resumed activity.
 * savePages overwrites the current id's file and, in the main process, also stores the same text
 * in CIPS_LAST_INFO storage. cleanPageFiles keeps the files that match a crash record or the
 * current id and deletes the rest, and readPageFile returns one file's text. Every path comes from
 * CrashFileManager.buildPath with the .pages suffix.
 */
package com.meituan.snare;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.metricx.helpers.AppContextHolder;
import com.meituan.android.common.metricx.helpers.Settings2;
import com.meituan.android.common.metricx.helpers.DefaultSettings;
import com.meituan.metrics.exitinfo.ExitInfoManager;
import com.sankuai.common.utils.ProcessUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Writes, cleans up and reads the page track files.
 * */
public final class PageTracker {
    public volatile boolean enabled;
    public ScheduledExecutorService executor;
    public long lastTime;

    public static void savePages(PageTracker tracker) {
        CrashFileManager fileManager = CrashFileManager.INSTANCE;
        String path = fileManager.buildPath(fileManager.currentId, ".pages");
        Settings2 settings = DefaultSettings.DEFAULT_CONFIG;
        // Plain concatenation with no separator, e.g. track "x" and activity "y" give "xy".
        String info = settings.getPageTrack(false) + settings.lastResumeActivity;
        Writer writer = null;

        try {
            // Append is false, so each call replaces the file's previous content rather than
            // adding to it.
            writer = new FileWriter(new File(path), false);
            writer.write(info);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // A failure while flushing or closing is only printed and never rethrown, so the
            // storage step below still runs.
            if (writer != null) {
                try {
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        ExitInfoManager mgr = ExitInfoManager.getInstance();
        String lastActivity = DefaultSettings.DEFAULT_CONFIG.lastResumeActivity;
        Context context = AppContextHolder.INSTANCE.context;
        // the last page info is only kept for the main process
        if (ProcessUtils.isMainProcess(context)) {
            // Runs before the two setString calls overwrite the stored last page values.
            mgr.loadLastState();
            // With pid 1234 the stored track becomes info + "_pid[1234]"; last_resume_activity is
            // stored without the suffix.
            String pidSuffix = "_pid[" + android.os.Process.myPid() + "]";
            CIPStorageCenter center = CIPStorageCenter.instance(context, "CIPS_LAST_INFO", 2);
            center.setString("last_page_track", info + pidSuffix);
            center.setString("last_resume_activity", lastActivity);
        }
    }


    /**
     * Keeps every .pages file whose path matches some record id, plus the current id's file, and
     * deletes the rest; with no records, only the current id's file survives.
     */
    public static void cleanPageFiles(CrashRecord[] crashRecords) {
        File[] files = CrashFileManager.INSTANCE.listFiles(".pages");
        if (files.length > 0) {
            CrashRecord[] recordArray = crashRecords;
            for (CrashRecord record : recordArray) {
                for (int j = 0; j < files.length; ++j) {
                    File file = files[j];
                    if (file != null) {
                        CrashFileManager fileManager = CrashFileManager.INSTANCE;
                        // Nulling a slot marks the file as kept, and later records skip nulled
                        // slots.
                        if (CrashFileManager.matches(record.id, file.getAbsolutePath())) {
                            files[j] = null;
                        }
                        // This current-path check only runs when there is at least one record,
                        // which is why the delete loop below tests the path again.
                        String string = fileManager.buildPath(fileManager.currentId, ".pages");
                        if (file.getAbsolutePath().contains(string)) {
                            files[j] = null;
                        }
                    }
                }
            }
            CrashFileManager manager = CrashFileManager.INSTANCE;
            String currentPath = manager.buildPath(manager.currentId, ".pages");
            for (File file : files) {
                if (file != null && !file.getAbsolutePath().contains(currentPath)) {
                    CrashFileManager.delete(file.getAbsolutePath());
                }
            }
        }
    }


    /**
     * 读取name对应的.pages文件内容；文件不存在时返回空字符串
     *
     * */
    public static String readPageFile(String name) {
        // A null name, or a name whose file does not exist, yields the empty string.
        if (name != null) {
            CrashFileManager crashFileManager = CrashFileManager.INSTANCE;
            File file = new File(crashFileManager.buildPath(name, ".pages"));
            if (file.exists()) {
                BufferedReader br = null;
                String result = null;
                StringBuilder stringBuilder = new StringBuilder();
                FileReader reader = null;

                try {
                    String line;
                    reader = new FileReader(file);
                    br = new BufferedReader(reader);
                    // readLine strips line endings, so a multi-line file comes back joined with no
                    // separators.
                    while ((line = br.readLine()) != null) {
                        stringBuilder.append(line);
                    }

                    result = stringBuilder.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    if (br != null) {
                        try {
                            br.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }

                // If opening or reading throws, result is still null here, so callers can receive
                // null as well as the empty string.
                return result;
            }
        }
        return "";
    }
}
