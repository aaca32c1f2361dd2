/*
 * Runs downloads inside a bound Android service: clients use the binder to submit a Request,
 * cancel it by taskId, query its state and register callbacks by requestKey. download records the
 * request and shows its notification. It then builds one DownloadTask per taskId with a resolved
 * file path and hands it to the executor held by the DownloadThreadPool singleton, skipping tasks
 * already queued or running. The requests, tasks and callbacks maps are shared with each
 * DownloadTask, which gets this service as a field. notifyCallbacks and updateNotification push
 * status to clients and the status bar, and each onBind registers a new receiver object that
 * onUnbind unregisters.
 */
package com.meituan.android.downloadmanager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.text.TextUtils;

import androidx.compose.animation.core.R0;
import androidx.media3.common.O;

import com.google.gson.Gson;
import com.meituan.android.downloadmanager.model.Request;
import com.meituan.android.yoda.monitor.report.MonitorReporter;
import com.sankuai.gn.android.intermedia.StringResourceIds;
import com.sankuai.meituan.retrofit2.Call;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class MultiDownloadService extends Service {

    // 存储请求数据
    public final ConcurrentHashMap<String/* taskId */, Request> requests = new ConcurrentHashMap<>();
    // 存储执行任务
    public final ConcurrentHashMap<String/* taskId */, DownloadTask> tasks = new ConcurrentHashMap<>();
    public NotificationManager notificationManager;
    /**
     * Created on the first shown notification and reused for every later one, so each update
     * overwrites the title, status and intent it holds.
     */
    public androidx.core.app.j notificationBuilder;
    /**
     * Client callback lists are keyed by requestKey, not taskId; notifyCallbacks looks up the list
     * by the key it is given.
     */
    public final ConcurrentHashMap<String, RemoteCallbackList<ICallbackService>> callbacks = new ConcurrentHashMap<>();
    /**
     * Overwritten by every download call, even one then ignored for an empty taskId.
     */
    public String lastRequestKey;
    /**
     * Set at each onBind and unregistered at onUnbind.
     */
    public androidx.media3.common.util.m connectivityReceiver;
    public final IMultiDownloadService.Stub binder = new IMultiDownloadService.Stub() {

        /**
         * 发起下载请求
         */
        @Override
        public synchronized void download(Request request) {
            lastRequestKey = request.requestKey;
            final String taskId = request.taskId;
            if (TextUtils.isEmpty(taskId)) {
                return;
            }

            // 已有状态为3的同一任务时不重复提交
            Request oldRequest = requests.get(taskId);
            if (oldRequest != null && oldRequest.state == 3) {
                return;
            }

            // A new submission always restarts at state 1, the state whose notification shows the
            // request's text or the waiting string.
            request.state = 1;
            updateNotification(request, null);
            requests.put(taskId, request);

            if (request.state != 1 && request.state != 2
                    && request.state != 6
                    && request.state != 4
                    && request.state != 5) {
                return;
            }

            // An existing task for this taskId is reused as is, keeping the request and file path
            // it was built with; only a missing task is built from this request.
            DownloadTask task = tasks.get(taskId);

            if (task == null) {
                task = new DownloadTask();
                task.request = request;
                task.service = MultiDownloadService.this;
                task.context = MultiDownloadService.this.getApplicationContext();

                // 优先使用请求指定的目录，目录不可用时退回默认下载目录
                String downloadDir = request.downloadDir;
                String filePath = null;
                if (!TextUtils.isEmpty(downloadDir)) {
                    File dir = new File(downloadDir);
                    // The directory is rejected when the path exists but is not a directory, or
                    // when it is absent and mkdirs fails; for example a downloadDir that names a
                    // plain file falls through to the default directory below.
                    if (dir.exists() ? !dir.isDirectory() : !dir.mkdirs()) {
                        downloadDir = null;
                    }
                    if (!TextUtils.isEmpty(downloadDir)) {
                        // File's toString gives the path, so for directory /data/dl the result is
                        // /data/dl/ followed by getFileName(taskId) and getFileSuffix(taskId).
                        filePath = new File(downloadDir) + File.separator + MonitorReporter.getFileName(taskId)
                                + MonitorReporter.getFileSuffix(taskId);
                    }
                }
                task.filePath = filePath;
                // Reached when no downloadDir was given or it was rejected; if the default
                // directory is also null or empty, filePath is set to that value rather than a
                // joined path.
                if (TextUtils.isEmpty(filePath)) {
                    String defaultDir = MonitorReporter.getDownloadDir(MultiDownloadService.this);
                    task.filePath = !TextUtils.isEmpty(defaultDir)
                            ? defaultDir + File.separator + MonitorReporter.getFileName(taskId)
                            + MonitorReporter.getFileSuffix(taskId)
                            : defaultDir;
                }

                // A task starts not canceled; cancelTask sets this flag on the instance it
                // removes.
                task.canceled = false;
                task.gson = new Gson();
                tasks.put(taskId, task);
            }

            // 任务已在队列中或正在执行时不再提交
            boolean flag = false;
            R0 pool = DownloadThreadPool.getInstance();
            // The duplicate check and the submit each lock the pool singleton; download itself is
            // synchronized, so two calls for one taskId cannot both see the task as absent.
            synchronized (pool) {
                DownloadExecutor executor = (DownloadExecutor) pool.c;
                // isTerminating implies shutdown, so the check passes while the executor is
                // running or still draining after shutdown; a null or fully shut-down executor
                // counts as holding nothing.
                if (executor != null && (!executor.isShutdown() || executor.isTerminating())) {
                    // A task counts as active when it is still waiting in the executor queue or
                    // listed in runningTasks.
                    flag = executor.getQueue().contains(task) || executor.runningTasks.contains(task);
                }
            }

            if (!flag) {
                R0 submitPool = DownloadThreadPool.getInstance();
                synchronized (submitPool) {
                    DownloadExecutor executor = (DownloadExecutor) submitPool.c;
                    // A missing or shut-down executor is replaced with a new one built from the
                    // pool's a and b fields, so a submission is never handed to a shut-down
                    // executor.
                    if (executor == null || executor.isShutdown()) {
                        submitPool.c = new DownloadExecutor(submitPool.a, submitPool.b);
                    }
                    // A worker marks the task running only when it starts, so it is marked here
                    // already, before the next call looks for it.
                    ((DownloadExecutor) submitPool.c).runningTasks.add(task);
                    ((DownloadExecutor) submitPool.c).execute(task);
                }
            }
        }

        /**
         * 根据taskId取消下载
         */
        @Override
        public void cancel(String taskId) {
            // Only the task is stopped; the Request stays in requests, so getDownloadState keeps
            // reporting its last state.
            if (!TextUtils.isEmpty(taskId)) {
                cancelTask(taskId);
            }
        }

        /**
         * 注册下载回调
         */
        @Override
        public void registerCallback(String requestKey, ICallbackService callback) {
            // Lists are created lazily, one per requestKey; an empty key or null callback is
            // ignored.
            if (!TextUtils.isEmpty(requestKey) && callback != null) {
                RemoteCallbackList<ICallbackService> callbackList = callbacks.get(requestKey);
                if (callbackList == null) {
                    callbackList = new RemoteCallbackList<>();
                    callbacks.put(requestKey, callbackList);
                }
                callbackList.register(callback);
            }
        }

        @Override
        public void unregisterCallback(String requestKey, ICallbackService callback) {
            // Unlike registerCallback, the requestKey is not checked for emptiness here; a key
            // with no list is a no-op.
            if (callback != null) {
                RemoteCallbackList<ICallbackService> callbackList = callbacks.get(requestKey);
                if (callbackList != null) {
                    callbackList.unregister(callback);
                }
            }
        }

        @Override
        public int getPid() {
            return android.os.Process.myPid();
        }

        @Override
        public int getDownloadState(String taskId) {
            // Unknown taskIds, including ones dropped by removeDownload, report 0, a value the
            // download path never assigns.
            Request request = requests.get(taskId);
            if (request == null) {
                return 0;
            } else {
                return request.state;
            }
        }

        @Override
        public void setCallFactoryType(int callFactoryType) {

        }

    };

    /**
     * Synchronized because RemoteCallbackList allows only one broadcast at a time; beginBroadcast
     * snapshots the registered callbacks and returns their count. Each callback runs in its own
     * try so a dead or throwing client does not stop the others, and finishBroadcast in finally
     * releases the snapshot even when one fails.
     */
    public final synchronized void notifyCallbacks(String requestKey, AsyncObjectTask notify) {
        final RemoteCallbackList<ICallbackService> callbacks = this.callbacks.get(requestKey);
        if (callbacks == null) {
            return;
        }

        try {
            int n = callbacks.beginBroadcast();
            for (int i = 0; i < n; i++) {
                try {
                    notify.onCallback(callbacks.getBroadcastItem(i));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } finally {
            try {
                callbacks.finishBroadcast();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void updateNotification(Request task, String statusMsg) {
        // Requests with showNotification false skip all notification work, including channel and
        // builder creation.
        if (!task.showNotification) {
            return;
        }

        // The channel is created once, at low importance with vibration off, before the first
        // notify; the builder below uses the same "download" channel id.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel2 = new NotificationChannel("download", "downloadmanager", NotificationManager.IMPORTANCE_LOW);
            channel2.enableVibration(false);
            notificationManager.createNotificationChannel(channel2);
        }

        if (notificationBuilder == null) {
            androidx.core.app.j compatBuilder = new androidx.core.app.j();
            compatBuilder.b = new ArrayList<>();
            compatBuilder.c = new ArrayList<>();
            compatBuilder.d = new ArrayList<>();
            compatBuilder.h = true;
            Notification notification = new Notification();
            compatBuilder.l = notification;
            compatBuilder.a = this;
            compatBuilder.j = "download";
            notification.when = System.currentTimeMillis();
            // 默认音频流
            notification.audioStreamType = -1;
            compatBuilder.m = new ArrayList<>();
            compatBuilder.k = true;
            notificationBuilder = compatBuilder;
        }

        // The default title is the app's label resource; if the package lookup fails it becomes
        // empty, and a non-empty request title replaces either.
        PackageManager packageManager = getPackageManager();
        String title;
        try {
            ApplicationInfo applicationInfo = packageManager.getPackageInfo(getPackageName(), 0).applicationInfo;
            title = getResources().getString(applicationInfo.labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            title = "";
        }
        if (!TextUtils.isEmpty(task.title)) {
            title = task.title;
        }

        // 标题最长5120个字符
        notificationBuilder.e = title != null && title.length() > 5120 ? title.subSequence(0, 5120) : title;
        notificationBuilder.l.flags |= Notification.FLAG_AUTO_CANCEL;
        // A zero icon means unset and falls back to the platform info icon.
        notificationBuilder.l.icon = task.icon != 0 ? task.icon : android.R.drawable.ic_dialog_info;

        // Each state selects the status string handed to the builder: 3 uses the caller's
        // statusMsg, 1 prefers the request text, and any other state keeps whatever the builder
        // held from the previous call.
        switch (task.state) {
            case 2:
                notificationBuilder.a(getString(StringResourceIds.download_waiting_wifi));
                break;
            case 1:
                notificationBuilder.a(TextUtils.isEmpty(task.text) ? this.getString(StringResourceIds.download_waiting) : task.text);
                break;
            case 6:
                notificationBuilder.a(getString(StringResourceIds.download_failed));
                break;
            case 5:
                notificationBuilder.a(getString(StringResourceIds.download_success));
                break;
            case 3:
                notificationBuilder.a(statusMsg);
                break;
            case 4:
                notificationBuilder.a(getString(StringResourceIds.download_pause));
                break;
            default:
                break;
        }

        notificationBuilder.g = task.pendingIntent;

        // The id comes from the taskId's hashCode, so every update for one taskId replaces the
        // same status-bar entry instead of adding a new one.
        final int notificationId = task.taskId.hashCode();

        // 由兼容构建器的字段生成系统通知
        androidx.core.app.j compat = notificationBuilder;
        new ArrayList<>();
        Bundle extras = new Bundle();
        int sdkInt = Build.VERSION.SDK_INT;
        String channelId = compat.j;
        Notification.Builder builder = new Notification.Builder(compat.a, channelId);
        Notification notification = compat.l;
        // The auto-cancel flag set above is read back through the 0x10 bit while the stored
        // Notification fields are copied onto the platform builder.
        builder.setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView)
                .setTicker(notification.tickerText, null).setVibrate(notification.vibrate)
                .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                .setOngoing((notification.flags & 2) != 0).setOnlyAlertOnce((notification.flags & 8) != 0)
                .setAutoCancel((notification.flags & 0x10) != 0).setDefaults(notification.defaults).setContentTitle(compat.e)
                .setContentText(compat.f).setContentInfo(null).setContentIntent(compat.g).setDeleteIntent(notification.deleteIntent)
                .setFullScreenIntent(null, (notification.flags & 0x80) != 0).setNumber(0).setProgress(0, 0, false);
        builder.setLargeIcon((Icon) null);
        builder.setSubText(null).setUsesChronometer(false).setPriority(0);
        Iterator actionIterator = compat.b.iterator();
        if (actionIterator.hasNext()) {
            throw O.g(actionIterator);
        }
        Bundle compatExtras = compat.i;
        if (compatExtras != null) {
            extras.putAll(compatExtras);
        }
        builder.setShowWhen(compat.h);
        builder.setLocalOnly(false);
        builder.setGroup(null);
        builder.setSortKey(null);
        builder.setGroupSummary(false);
        builder.setCategory(null);
        builder.setColor(0);
        builder.setVisibility(0);
        builder.setPublicVersion(null);
        builder.setSound(notification.sound, notification.audioAttributes);
        ArrayList people = compat.m;
        ArrayList persons = compat.c;
        // Before API 28 the person entries are merged into the people list; both lists start empty
        // in the builder made above.
        if (sdkInt < 28) {
            ArrayList personUris;
            if (persons == null) {
                personUris = null;
            } else {
                personUris = new ArrayList<>(persons.size());
                Iterator personIterator = persons.iterator();
                if (personIterator.hasNext()) {
                    throw O.g(personIterator);
                }
            }
            if (personUris != null) {
                if (people == null) {
                    people = personUris;
                } else {
                    androidx.collection.g merged = new androidx.collection.g(people.size() + personUris.size());
                    merged.addAll(personUris);
                    merged.addAll(people);
                    people = new ArrayList<>(merged);
                }
            }
        }
        // Each entry in people is passed to addPerson as a String.
        if (people != null && !people.isEmpty()) {
            Iterator peopleIterator = people.iterator();
            while (peopleIterator.hasNext()) {
                builder.addPerson((String) peopleIterator.next());
            }
        }
        ArrayList invisibleActions = compat.d;
        if (invisibleActions.size() > 0) {
            if (compat.i == null) {
                compat.i = new Bundle();
            }
            Bundle carExtensions = compat.i.getBundle("android.car.EXTENSIONS");
            if (carExtensions == null) {
                carExtensions = new Bundle();
            }
            Bundle carExtensionsCopy = new Bundle(carExtensions);
            Bundle invisibleActionsBundle = new Bundle();
            if (invisibleActions.size() > 0) {
                Integer.toString(0);
                if (invisibleActions.get(0) == null) {
                    new Bundle();
                    throw null;
                }
                throw new ClassCastException();
            }
            carExtensions.putBundle("invisible_actions", invisibleActionsBundle);
            carExtensionsCopy.putBundle("invisible_actions", invisibleActionsBundle);
            if (compat.i == null) {
                compat.i = new Bundle();
            }
            compat.i.putBundle("android.car.EXTENSIONS", carExtensions);
            extras.putBundle("android.car.EXTENSIONS", carExtensionsCopy);
        }
        builder.setExtras(compat.i);
        builder.setRemoteInputHistory((CharSequence[]) null);
        builder.setBadgeIconType(0);
        builder.setSettingsText(null);
        builder.setShortcutId(null);
        builder.setTimeoutAfter(0L);
        builder.setGroupAlertBehavior(0);
        // The channel id is always "download", so sound, defaults, lights and vibration are
        // cleared here, leaving alert behaviour to the channel settings.
        if (!TextUtils.isEmpty(channelId)) {
            builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
        }
        if (sdkInt >= 28) {
            Iterator personIterator = persons.iterator();
            if (personIterator.hasNext()) {
                throw O.g(personIterator);
            }
        }
        if (sdkInt >= 29) {
            androidx.core.app.f.b(builder, compat.k);
            androidx.core.app.f.c(builder);
        }
        // notify posts or replaces the entry under the hashCode id, so repeated calls for one task
        // update a single notification.
        notificationManager.notify(notificationId, builder.build());
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // A new receiver object is built on each bind and stored in the field, replacing any
        // earlier one; it listens for connectivity changes while a client stays bound.
        connectivityReceiver = new androidx.media3.common.util.m(8, this);
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(connectivityReceiver, intentFilter);
        return binder;
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        // Unregisters the receiver stored by the latest onBind.
        unregisterReceiver(connectivityReceiver);
        return super.onUnbind(intent);
    }

    public final void cancelTask(String taskId) {
        // Removing the task from the map first means a later download for this taskId builds a new
        // task rather than reusing the canceled one.
        final DownloadTask task = tasks.remove(taskId);
        if (task != null) {
            // 从等待队列中移除
            R0 pool = DownloadThreadPool.getInstance();
            synchronized (pool) {
                DownloadExecutor executor = (DownloadExecutor) pool.c;
                if (executor != null && (!executor.isShutdown() || executor.isTerminating())) {
                    // Only a task still waiting in the queue is also taken out of runningTasks;
                    // one a worker has already started stays there and is stopped through the flag
                    // and call below.
                    if (executor.getQueue().remove(task)) {
                        executor.runningTasks.remove(task);
                    }
                }
            }
            try {
                // The canceled flag is set and the task's current Call, if any, canceled; any
                // error from this is printed and swallowed, so cancel never throws to its caller.
                task.canceled = true;
                Call call = task.call;
                if (call != null) {
                    call.cancel();
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Unlike cancel, this also forgets the Request, so getDownloadState returns 0 and a stored
     * state 3 no longer blocks a new download for the taskId.
     */
    public final void removeDownload(String taskId) {
        this.cancelTask(taskId);
        requests.remove(taskId);
    }
}
