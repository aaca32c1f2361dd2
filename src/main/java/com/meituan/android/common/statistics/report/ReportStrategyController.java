/*
 * Enforces a daily cap on statistics uploads and trims or deletes the local cache database.
 * checkIfAllowReport first restores the count and last report date from SharedPreferences once per
 * process. It then resets both when the server-synced date changes, and allows reporting only
 * while the count is below 500000; incUploadCount bumps and persists that count. clearPostData
 * deletes the cache database file when the persisted count has hit the cap and the cache exceeds
 * 104857600 bytes. It then sends row counts and disk size to the monitor, deleting rows older than
 * seven days when more than 2000 are cached.
 */
package com.meituan.android.common.statistics.report;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.meituan.android.common.statistics.cache.ICacheHandler;
import com.meituan.android.common.statistics.cat.LxMonitorManager;
import com.meituan.android.common.statistics.utils.DateTimeUtils;
import com.meituan.android.common.statistics.utils.LogUtil;
import com.meituan.android.common.statistics.utils.SharedPreferencesHelper;
import com.meituan.android.common.statistics.utils.SntpUtil;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

public class ReportStrategyController {
    /**
     * In-memory count for the current day; incUploadCount and the cross-day reset also persist it,
     * but setCurrentCount changes only memory.
     */
    private static int sUploadCount = 0;
    /**
     * Date string of the day being counted; null means the persisted values have not been loaded
     * yet in this process.
     */
    private static String sLastReportDate;
    private static final String KEY_GET_COUNT = "get_count";
    private static final String KEY_LOG_CNT_DETAIL = "detail";
    private static final String KEY_DISK_SIZE_BEFORE = "disk_size_before";
    private static final String KEY_DISK_SIZE_AFTER = "disk_size_after";
    //重建数据库结果监控
    private static final String KEY_RESULT = "result";
    private static final String KEY_REASON = "reason";
    private static final String KEY_UPLOAD_COUNT = "upload_count";
    private static final String KEY_CACHE_DISK_SIZE = "cache_disk_size";

    /**
     * Rows older than the current time minus this many days are deleted when trimming.
     */
    private static final int OLD_DATE_CNT_TO_CLEAR = 7;
    /**
     * Total cached row count above which trimming runs.
     */
    private static final int LOG_CACHE_CNT_THRESHOLD = 2000;

    /**
     * 当天上报数据量太大时不允许继续上报
     * @param context
     * @return
     */
    public static synchronized boolean checkIfAllowReport(Context context) {
        // Loading must come first: with sLastReportDate still null, the cross-day check would see
        // a new day and wipe the restored count.
        initReportParamsWhenAppFirstStart(context);
        updateReportParamsWhenCrossDay(context);
        // For example, 499999 still allows reporting, while 500000 blocks it and sends an error
        // event.
        boolean isAllowed = sUploadCount < 500000;
        if (!isAllowed) {
            LxMonitorManager.getInstance().sendEventReportError("Reporter#allowReport", null,
                    "k2=" + sUploadCount);
        }
        return isAllowed;
    }

    /**
     * 1.统计 cache 获取量到数据库监控
     * 2.若缓存数据总量超过阈值，清理掉较早的数据
     * @param context
     * @param cacheHandler
     */
    public static void clearPostData(Context context, ICacheHandler cacheHandler){
        // The outer catch swallows any cache or monitor failure, so callers never see an exception
        // from this method.
        try {
            //超限时重建数据库
            handleUploadExceed(context,cacheHandler);

            Map<String,Integer> map = cacheHandler.getCountDetail();
            int count = 0;
            // Counts are summed across tables; for example, 1500 and 800 give 2300, which exceeds
            // 2000 and triggers trimming.
            for(int countPerTable : map.values()){
                count = count + countPerTable;
            }
            long fileSize = cacheHandler.getCacheDiskSize();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(KEY_GET_COUNT, count);
                jsonObject.put(KEY_LOG_CNT_DETAIL, new JSONObject(map));
                jsonObject.put(KEY_DISK_SIZE_BEFORE, fileSize);
            } catch (Exception e){
            }
            if(count > LOG_CACHE_CNT_THRESHOLD){
                Date now = new Date();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(now);
                // The cutoff uses the device clock, not the SNTP time used for the daily count.
                calendar.add(Calendar.DAY_OF_YEAR, -OLD_DATE_CNT_TO_CLEAR);
                Date oldDate = calendar.getTime();
                cacheHandler.deletePostData(oldDate.getTime());
                // Re-read so disk_size_after reflects the deletion; without trimming it equals
                // disk_size_before.
                fileSize = cacheHandler.getCacheDiskSize();
            }
            // This put is outside the inner try, so a failure here skips the monitor event through
            // the outer catch.
            jsonObject.put(KEY_DISK_SIZE_AFTER, fileSize);
            LxMonitorManager.getInstance().sendDBDataCount(jsonObject);
        } catch (Exception e) {
        }
    }

    /**
     * 缓存上传计数时间戳
     * @param context
     * @param timestamp
     */
    private static void cacheUploadCountTimestamp(Context context, long timestamp) {
        SharedPreferencesHelper.getInstance(context).setLastSyncCountTime(timestamp);
    }

    /**
     * 从缓存中获取上传计数时间戳
     * @param context
     * @return
     */
    private static long getUploadCountTimestamp(Context context) {
        return SharedPreferencesHelper.getInstance(context).getLastSyncCountTime();
    }

    private static int getUploadCountFromCache(Context context) {
        return SharedPreferencesHelper.getInstance(context).getReportUploadCount();
    }

    public static synchronized void incUploadCount(Context context) {
        sUploadCount++;
        cacheUploadCount(context, sUploadCount);
    }

    public static void cacheUploadCount(Context context, int count) {
        SharedPreferencesHelper.getInstance(context).setReportUploadCount(count);
    }

    private static synchronized void initReportParamsWhenAppFirstStart(Context context) { //app重启时
        if (sLastReportDate != null) {
            return ;
        }
        LogUtil.log("checkIfAllowReport init lastReportDate and uploadCount when app first start");
        sLastReportDate = DateTimeUtils.stmToDate(getUploadCountTimestamp(context));
        sUploadCount = getUploadCountFromCache(context);
    }

    private static synchronized void updateReportParamsWhenCrossDay(Context context) { //跨天时
        // SNTP-synchronized time makes day boundaries independent of the user's device clock.
        long serviceTime = SntpUtil.currentTimeMillis(); //服务器时间，跟用户时间没关系
        String today = DateTimeUtils.stmToDate(serviceTime);
        LogUtil.log("checkIfAllowReport lastReportDate: " + sLastReportDate + ", today: " + today + ", uploadCount: " + sUploadCount);
        if (TextUtils.equals(today, sLastReportDate)) { //同一天
            return;
        }
        LogUtil.log("checkIfAllowReport not same date, reset lastReportDate and uploadCount");
        sLastReportDate = today;
        // The new day's timestamp is persisted so a restart on the same day restores this date
        // instead of resetting the count again.
        cacheUploadCountTimestamp(context, serviceTime);
        sUploadCount = 0;
        cacheUploadCount(context, 0);
    }

    /**
     * Not synchronized and not persisted, so a restart restores the last persisted count instead.
     */
    public static void setCurrentCount(int count){
        sUploadCount = count;
    }

    /**
     * 上传计数超限且缓存数据库文件超过阈值时，删除数据库
     * 上传计数在 updateReportParamsWhenCrossDay 跨天时重置
     */
    private static void handleUploadExceed(Context context,ICacheHandler handler){
        if(context == null || handler == null){
            return;
        }
        // The persisted count is read, so this works even before checkIfAllowReport has loaded
        // sUploadCount in this process.
        int uploadCount = getUploadCountFromCache(context);
        if(uploadCount >= 500000){
            long dbFileSize = handler.getCacheDiskSize();
            boolean result = false;
            String reason = null;
            // 104857600 bytes is 100 MiB; below that size nothing is deleted and no result is
            // sent.
            if(dbFileSize > 104857600L) {
                try {
                    File dbFile = context.getDatabasePath("mt-statistics-db-cache");
                    result = SQLiteDatabase.deleteDatabase(dbFile);
                }catch (Exception e){
                    reason = e.toString();
                }
                // Result stays false and reason holds the exception text when deletion throws.
                sendDeleteDbResult(result,reason,uploadCount,dbFileSize);
            }
        }
    }

    private static void sendDeleteDbResult(boolean result,String reason,
                                           int uploadCount,long dbFileSize){
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put(KEY_RESULT,result);
            // Per org.json, putting a null value removes the key, so a successful deletion sends
            // no reason field.
            jsonObject.put(KEY_REASON,reason);
            jsonObject.put(KEY_UPLOAD_COUNT,uploadCount);
            jsonObject.put(KEY_CACHE_DISK_SIZE,dbFileSize);
        }catch (Exception e){

        }
        LogUtil.log("handleUploadExceed:\n" + jsonObject);
        LxMonitorManager.getInstance().sendRebuildDBMonitor(jsonObject);
    }
}
