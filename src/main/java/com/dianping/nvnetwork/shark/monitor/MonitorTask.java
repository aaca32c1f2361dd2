/*
 * Bundles several unrelated background jobs into one Runnable, chosen by type. Type 0 records a
 * key in a SharkMonitor's recent-key list, types 1 and 2 write log lines, type 3 reads a
 * DownloadManager entry into a traffic record, and any other type runs a looping Task. The typed
 * constructors fix type 1, 2 or 3 and decide what first, second and value mean; type 0 and the
 * loop job go through the general constructor. The loop job reschedules this same object, so one
 * MonitorTask instance serves every iteration of a looping Task.
 */
package com.dianping.nvnetwork.shark.monitor;

import android.app.DownloadManager;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import androidx.media3.exoplayer.audio.t;

import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.metricx.helpers.SafeRunnable;
import com.meituan.metrics.traffic.RequestInfo;
import com.meituan.metrics.traffic.TrafficRecord;
import com.meituan.metrics.traffic.TrafficRecordManager;
import com.meituan.snare.LoopTaskScheduler;
import com.meituan.snare.Task;

import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class MonitorTask implements Runnable {
   public final int type;
   /**
    * first and second are untyped and run() casts them according to type, so passing the wrong
    * kinds for a type fails with ClassCastException at run time.
    */
   public final Object first;
   public final Object second;
   public final long value;

   public MonitorTask(final int type, final long value, final Object first, final Object second) {
      this.type = type;
      this.first = first;
      this.second = second;
      this.value = value;
   }

   public MonitorTask(final androidx.media3.common.util.m first, final long value, final DownloadManager second) {
      this.type = 3;
      this.first = first;
      this.value = value;
      this.second = second;
   }

   public MonitorTask(final long value, final String second, final String first) {
      this.type = 1;
      this.second = second;
      this.value = value;
      this.first = first;
   }

   public MonitorTask(final long value, final String second, final Throwable first) {
      this.type = 2;
      this.value = value;
      this.second = second;
      this.first = first;
   }

   @Override
   public final void run() {
      switch (this.type) {
         case 0: {
            t storage = ((SharkMonitor) this.first).storage;
            // When value is below storage's d field, only b() runs and the key is not recorded.
            if (this.value < storage.d) {
               storage.b();
            } else {
               TimedKey timedKey = new TimedKey((String) this.second);
               storage.d(timedKey);
               LinkedList recent = (LinkedList) storage.f;
               // TimedKey equality uses the key only, so contains finds an earlier entry for the
               // same string whatever its timestamp, and a repeated key is not added twice.
               if (!recent.contains(timedKey)) {
                  recent.add(timedKey);
                  timedKey.timestamp = t.a();
                  // The list is capped at 128 entries: adding the 129th distinct key empties it
                  // and calls b().
                  if (recent.size() > 128) {
                     recent.clear();
                     storage.b();
                  }
               }

               storage.c();
            }

            return;
         }
         case 1:
            LogUtils.log(this.value, (String) this.second, (String) this.first);
            return;
         case 2: {
            long time = this.value;
            String message = (String) this.second;
            // Writes a fixed marker line first, then the stack trace only when a Throwable was
            // supplied; a null throwable gives just the marker line.
            LogUtils.log(time, " Exception ", message);
            Throwable throwable = (Throwable) this.first;
            if (throwable != null) {
               LogUtils.log(time, Log.getStackTraceString(throwable), message);
            }

            return;
         }
         case 3: {
            DownloadManager.Query query = new DownloadManager.Query();
            // value is the download id here, so the query matches that single download.
            query.setFilterById(this.value);
            Cursor cursor = ((DownloadManager) this.second).query(query);
            if (cursor != null) {
               while (cursor.moveToNext()) {
                  // Each row is handled in its own try block, so a failure on one row is swallowed
                  // and the loop moves on to the next row.
                  try {
                     // getColumnIndex returns -1 for a missing column. In that case the URI falls
                     // back to empty and the byte count to 0, which makes the check below skip the
                     // record.
                     int uriIndex = cursor.getColumnIndex("local_uri");
                     String localUri;
                     if (uriIndex != -1) {
                        localUri = cursor.getString(uriIndex);
                     } else {
                        localUri = "";
                     }

                     int bytesIndex = cursor.getColumnIndex("bytes_so_far");
                     long bytes;
                     if (bytesIndex != -1) {
                        bytes = cursor.getLong(bytesIndex);
                     } else {
                        bytes = 0L;
                     }

                     // A record is submitted only for rows with a non-empty local URI and more
                     // than zero bytes; for example, a row with 0 bytes so far adds nothing.
                     if (!TextUtils.isEmpty(localUri) && bytes > 0L) {
                        TrafficRecord record = new TrafficRecord("");
                        record.setKey(localUri);
                        record.rxBytes = bytes;
                        RequestInfo requestInfo = new RequestInfo();
                        requestInfo.url = (String) ((androidx.media3.common.util.m) this.first).b_3;
                        record.setDetail(requestInfo);
                        TrafficRecordManager.getInstance().submitRecord(record);
                     }
                  } catch (Throwable ignored) {
                  }
               }
               cursor.close();
            }

            return;
         }
         default: {
            // If Task.run() returns true, this same MonitorTask is scheduled again after value
            // milliseconds, wrapped in SafeRunnable. Its future is stored under the task so it can
            // be found and cancelled later.
            Task task = (Task) this.second;
            boolean keepRunning = task.run();
            LoopTaskScheduler loopScheduler = (LoopTaskScheduler) this.first;
            if (keepRunning) {
               ScheduledFuture<?> future = loopScheduler.scheduler.schedule(new SafeRunnable(this), this.value, TimeUnit.MILLISECONDS);
               loopScheduler.futures.put(task, future);
            } else {
               // On false, the stored future, if any, is cancelled with interruption allowed and
               // the map entry is removed, which ends the loop.
               ConcurrentHashMap futures = loopScheduler.futures;
               Future future = (ScheduledFuture) futures.get(task);
               if (future != null) {
                  future.cancel(true);
               }

               futures.remove(task);
            }
            return;
         }
      }
   }
}
