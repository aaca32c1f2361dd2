/*
 * Runs one of many unrelated background jobs chosen by an integer type code, so a single Runnable
 * class can carry two untyped arguments to an executor, handler or thread. run() switches on type,
 * casts firstArg and secondArg to the classes that branch expects, and does the work. The jobs
 * include copying a stream to a file and uploading it, deleting files, scoring the device, login
 * and token calls, callback dispatch, a file-backed record store, report caching and a push
 * service's cached data upload. Some branches build and post further BackgroundTask instances:
 * type 7 posts type 6, which then reads fields of the type-7 task. Each caller must pair a type
 * code with arguments of the matching runtime classes, or run() fails with a ClassCastException.
 */
package com.meituan.metrics.exitinfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.compose.foundation.pager.w;
import androidx.compose.ui.text.p;

import com.dianping.nvnetwork.httpdns.FileTaskCallback;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageType;
import com.meituan.android.common.kitefly.TrafficDbHelper;
import com.meituan.android.common.locate.cache.TrimMemCache;
import com.meituan.android.common.locate.reporter.ConfigManager2;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.metricx.helpers.MetricxConfigs;
import com.meituan.android.common.metricx.utils.FileNameFilter;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.android.common.metricx.utils.TaggedLogger;
import com.meituan.android.common.unionid.oneid.network.HttpClientFactory;
import com.meituan.android.downloadmanager.MonitoredExecutor;
import com.meituan.android.downloadmanager.retrofit.FileLockHelper;
import com.meituan.android.privacy.interfaces.MtContentResolver;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.metrics.ObjectHolder;
import com.meituan.metrics.traffic.trace.TraceStorage;
import com.meituan.metrics.util.ActivityUtil;
import com.meituan.metrics.util.DeviceLevel;
import com.meituan.metrics.util.DeviceScore;
import com.meituan.passport.LoginActivity;
import com.meituan.passport.PassportContentProvider;
import com.meituan.passport.PassportManager;
import com.meituan.passport.ExchangeableUserManager;
import com.meituan.passport.UserCenterState;
import com.meituan.passport.api.UserApi;
import com.meituan.passport.api.UserApiFactory;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.login.fragment.presenter.AccountLoginPresenter;
import com.meituan.passport.login.fragment.presenter.LoginCallback;
import com.meituan.passport.login.fragment.presenter.MobileLoginPresenter;
import com.meituan.passport.plugins.DeviceUuidHolder;
import com.meituan.passport.pojo.ResetTokenData;
import com.meituan.passport.pojo.Result;
import com.meituan.passport.pojo.request.RequestParams;
import com.meituan.passport.pojo.request.SocialLoginRequest;
import com.meituan.passport.pojo.response.SmsRequestCode;
import com.meituan.passport.utils.CallbackDelegate;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.ValueHolder;
import com.meituan.shadowsong.mss.MssHolder;
import com.sankuai.android.jarvis.PriorityRunnable;
import com.sankuai.common.utils.CloseUtils;
import com.sankuai.meituan.kernel.net.okhttp3.ActivityLifecycleReporter;
import com.sankuai.meituan.location.collector.io.CollectorFileManager;
import com.sankuai.meituan.location.collector.io.ProcessLockHolder;
import com.sankuai.meituan.location.collector.io.StoreManager;
import com.sankuai.meituan.location.collector.utils.ContextHolder;
import com.sankuai.meituan.location.collector.utils.ProcessInfoProvider;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.ExecutorCall;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.serviceloader.ServiceLoaderCore;
import com.sankuai.meituan.skyeye.library.core.ReportKeyUtils;
import com.xiaomi.mipush.sdk.H;
import com.xiaomi.mipush.sdk.n;
import com.xiaomi.push.D;
import com.xiaomi.push.M;
import com.xiaomi.push.O0;
import com.xiaomi.push.O1;
import com.xiaomi.push.P;
import com.xiaomi.push.U;
import com.xiaomi.push.i;
import com.xiaomi.push.j;
import com.xiaomi.push.m2;
import com.xiaomi.push.n2;
import com.xiaomi.push.p2;
import com.xiaomi.push.s1;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.u0;
import com.xiaomi.push.service.w0;
import com.xiaomi.push.u1;
import com.xiaomi.push.v0;
import com.xiaomi.push.w1;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The final type field selects the branch in run(). The two argument fields are public and
 * mutable, because a later BackgroundTask can read another one's fields: type 6 reads the type-7
 * task that posted it.
 */
public final class BackgroundTask implements Runnable {
    public final int type;
    /**
     * The meaning of both argument fields depends on type; each case of run() states which classes
     * it casts them to.
     */
    public Object firstArg;
    public Object secondArg;

    /**
     * Leaves both argument fields null, so they must be assigned before run() for any type whose
     * branch reads them.
     */
    public BackgroundTask(int type) {
        this.type = type;
    }

    /**
     * In the three-argument form, the parameter named secondArg is stored in firstArg and the one
     * named firstArg in secondArg, so the first Object given becomes firstArg. For example, new
     * BackgroundTask(0, name, stream) yields firstArg = name (the file name case 0 expects) and
     * secondArg = stream.
     */
    public BackgroundTask(int type, Object secondArg, Object firstArg) {
        this.type = type;
        this.firstArg = secondArg;
        this.secondArg = firstArg;
    }

    /**
     * In the four-argument form the boolean is ignored, and the first Object becomes secondArg.
     * Case 7 uses it: new BackgroundTask(6, this, fingerPrint, false) makes secondArg the posting
     * task and firstArg the fingerprint.
     */
    public BackgroundTask(int type, Object secondArg, Object firstArg, boolean unused) {
        this.type = type;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    /**
     * Used by type 26, where secondArg is an i whose b is the client j and firstArg is an IBinder.
     * The method passes the client's package name and the value of j.b(client) with the binder to
     * n2.l, and stores the result in a new ValueHolder on the client's f. On every path it then
     * unbinds the client's connection e, sets c to 2 and wakes threads waiting on d. An Exception
     * is swallowed after that cleanup; any other Throwable is rethrown after it.
     */
    private final void fetchIdentifierForPackage() {
        try {
            String packageName = ((j) ((i) this.secondArg).b).b.getPackageName();
            String signature = j.b((j) ((i) this.secondArg).b);
            ValueHolder holder = new ValueHolder();
            holder.value = null;
            // The holder is assigned to f only after n2.l returns, so if n2.l throws, f keeps
            // whatever it held before.
            holder.value = n2.l((IBinder) this.firstArg, packageName, signature);
            ((j) ((i) this.secondArg).b).f = holder;
        } catch (Exception e) {
            // Exception path: this runs the same cleanup as success, so a thread waiting on d is
            // still woken when the lookup fails.
            j client = (j) ((i) this.secondArg).b;
            i connection = (i) client.e;
            try {
                // unbindService throws if the connection is no longer registered. That is ignored,
                // so the state change and the notify below still happen.
                client.b.unbindService(connection);
            } catch (Exception ignored) {
            }
            ((j) ((i) this.secondArg).b).c = 2;
            // notifyAll must be called while holding d's monitor, hence the synchronized block
            // around it.
            synchronized (((j) ((i) this.secondArg).b).d) {
                try {
                    ((j) ((i) this.secondArg).b).d.notifyAll();
                } catch (Exception ignored) {
                }
                return;
            }
        } catch (Throwable th) {
            // Error path: this runs the same unbind, c = 2 and notify steps, then rethrows th
            // unchanged.
            j client = (j) ((i) this.secondArg).b;
            i connection = (i) client.e;
            try {
                client.b.unbindService(connection);
            } catch (Exception ignored) {
            }
            ((j) ((i) this.secondArg).b).c = 2;
            synchronized (((j) ((i) this.secondArg).b).d) {
                try {
                    ((j) ((i) this.secondArg).b).d.notifyAll();
                } catch (Exception ignored) {
                }
            }
            throw th;
        }
        // Success path: c is set to 2 here as on the two failure paths, so waiters cannot use c to
        // tell whether the lookup succeeded; f is what differs.
        j client = (j) ((i) this.secondArg).b;
        i connection = (i) client.e;
        try {
            client.b.unbindService(connection);
        } catch (Exception ignored) {
        }
        ((j) ((i) this.secondArg).b).c = 2;
        synchronized (((j) ((i) this.secondArg).b).d) {
            try {
                ((j) ((i) this.secondArg).b).d.notifyAll();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Used by type 28; firstArg is the XMPushService and secondArg the u0 handed to P.i. M.e acts
     * as a running flag: a call while it is set only logs. The method moves tiny_data.data into
     * tdReadTemp under a lock on tiny_data.lock. It then reads records, each a 4-byte length
     * followed by that many bytes, turns each body into bytes with n2.p and the key from w0.i,
     * parses them into w1 objects and passes them to P.i in batches. Finally it deletes the temp
     * file, stores the attempt time and clears M.e.
     */
    private final void extractTinyData() {
        if (!M.e) {
            M.e = true;
            XMPushService xMPushService = (XMPushService) this.firstArg;
            // Nothing to read: clears M.e and returns early.
            File tinyDataFile = new File(xMPushService.getFilesDir(), "tiny_data.data");
            if (!tinyDataFile.exists()) {
                com.xiaomi.channel.commonutils.logger.a.d("TinyData no ready file to get data.");
                M.e = false;
                return;
            }
            // The data file is moved into this directory before reading, and the loop below reads
            // only the moved copy, never the live file.
            File readTempDir = new File(xMPushService.getFilesDir() + "/tdReadTemp");
            if (!readTempDir.exists()) {
                readTempDir.mkdirs();
            }
            byte[] key;
            try {
                // If the key lookup throws, the running flag is cleared before rethrowing, so
                // later calls are not blocked by a flag left set.
                key = w0.i(xMPushService);
            } catch (RuntimeException | Error e) {
                M.e = false;
                throw e;
            }
            FileLock fileLock = null;
            RandomAccessFile randomAccessFile = null;
            try {
                File lockFile = new File(xMPushService.getFilesDir(), "tiny_data.lock");
                O0.q(lockFile);
                randomAccessFile = new RandomAccessFile(lockFile, "rw");
                // FileChannel.lock() blocks until it gets an exclusive lock on tiny_data.lock. The
                // lock is held only around the rename, so the move does not overlap another holder
                // of that lock file.
                fileLock = randomAccessFile.getChannel().lock();
                File tempDataFile = new File(xMPushService.getFilesDir() + "/tdReadTemp/tiny_data.data");
                // The boolean from renameTo is not checked; the existence test on the temp path
                // below decides whether anything is read.
                tinyDataFile.renameTo(tempDataFile);
            } catch (Exception e) {
                com.xiaomi.channel.commonutils.logger.a.h(e);
            } finally {
                // The lock is released and the file closed even when creating the lock file or the
                // rename throws.
                if (fileLock != null && fileLock.isValid()) {
                    try {
                        fileLock.release();
                    } catch (IOException ioEx) {
                        com.xiaomi.channel.commonutils.logger.a.h(ioEx);
                    }
                }
                O0.m(randomAccessFile);
            }
            File tempDataFile = new File(xMPushService.getFilesDir() + "/tdReadTemp/tiny_data.data");
            // There is no temp file to read, so only the flag is cleared; the upload timestamp and
            // s1.d are left unchanged.
            if (!tempDataFile.exists()) {
                com.xiaomi.channel.commonutils.logger.a.d("TinyData no ready file to get data.");
                M.e = false;
            } else {
                ArrayList tinyDataList = new ArrayList<>();
                // Each record begins with a 4-byte prefix that m2.c turns into the body length.
                byte[] lengthBuffer = new byte[4];
                BufferedInputStream bis = null;
                try {
                    bis = new BufferedInputStream(new FileInputStream(tempDataFile));
                    int dataCount = 0;
                    int totalSize = 0;
                    u0 uploadTarget = (u0) this.secondArg;
                    while (true) {
                        // A read that returns fewer than 4 bytes ends the loop without trying to
                        // resynchronise. Records collected so far are still sent by the final P.i
                        // call.
                        int bytesRead = bis.read(lengthBuffer);
                        if (bytesRead == -1) {
                            break;
                        }
                        if (bytesRead != 4) {
                            com.xiaomi.channel.commonutils.logger.a.n("TinyData read from cache file failed cause lengthBuffer error. size:"
                                    + bytesRead);
                            break;
                        }
                        int length = m2.c(lengthBuffer);
                        // A length outside 1 to 30720 ends the loop, so one bad prefix abandons
                        // the rest of the file. For example, a prefix giving 40000 stops here, and
                        // earlier records still go out in the final batch.
                        if (length < 1 || length > 30720) {
                            com.xiaomi.channel.commonutils.logger.a.n("TinyData read from cache file failed cause lengthBuffer < 1 || too big. length:"
                                    + length);
                            break;
                        }
                        byte[] encryptedBuffer = new byte[length];
                        // One read must fill the whole body. A short read, including a truncated
                        // last record, is treated as corruption and stops the loop.
                        int readLength = bis.read(encryptedBuffer);
                        if (readLength != length) {
                            com.xiaomi.channel.commonutils.logger.a.n("TinyData read from cache file failed cause buffer size not equal length. size:"
                                    + readLength + "__length:" + length);
                            break;
                        }
                        byte[] buffer = n2.p(key, encryptedBuffer);
                        // A null or empty result skips only this record. Its body bytes were
                        // already consumed, so the loop continues at the next length prefix.
                        if (buffer == null || buffer.length == 0) {
                            com.xiaomi.channel.commonutils.logger.a.n("TinyData read from cache file failed cause decrypt fail");
                            continue;
                        }
                        w1 tinyData = new w1();
                        // U.e fills the new w1 from the bytes. The map j is created if absent, so
                        // item_size (the byte length of this record's result) can always be
                        // attached.
                        U.e(tinyData, buffer);
                        String itemSize = String.valueOf(buffer.length);
                        if (tinyData.j == null) {
                            tinyData.j = new HashMap<>();
                        }
                        tinyData.j.put("item_size", itemSize);
                        tinyDataList.add(tinyData);
                        dataCount++;
                        totalSize += buffer.length;
                        // upload in batches of at most 8 items or 30720 bytes
                        if (dataCount >= 8 || totalSize >= 30720) {
                            // The size check runs after the record is added, so a batch can pass
                            // 30720 bytes. For example, records of 20000 and 15000 bytes are sent
                            // together at 35000. The counters reset with the list, so the next
                            // batch starts from zero.
                            P.i(xMPushService, uploadTarget, tinyDataList);
                            tinyDataList.clear();
                            dataCount = 0;
                            totalSize = 0;
                        }
                    }
                    // This sends the remainder and is called even with an empty list. For example,
                    // a file of exactly 8 valid records is sent inside the loop, and this call
                    // then gets no items.
                    P.i(xMPushService, uploadTarget, tinyDataList);
                    // The temp file is deleted only when the loop finished without throwing. After
                    // a caught read error it stays in tdReadTemp.
                    if (tempDataFile.exists() && !tempDataFile.delete()) {
                        com.xiaomi.channel.commonutils.logger.a.d("TinyData delete reading temp file failed");
                    }
                } catch (Exception e) {
                    com.xiaomi.channel.commonutils.logger.a.h(e);
                } finally {
                    O0.m(bis);
                }
                // These updates run after both success and a caught read error, so the stored time
                // marks the attempt. currentTimeMillis()/1000 stores whole seconds; for example,
                // 12345678 ms becomes 12345.
                s1.d = false;
                // Mode 4 is Context.MODE_MULTI_PROCESS. commit() writes synchronously, so the
                // timestamp is saved before M.e is cleared.
                SharedPreferences.Editor editor = xMPushService.getSharedPreferences("mipush_extra", 4).edit();
                editor.putLong("last_tiny_data_upload_timestamp", System.currentTimeMillis() / 1000L);
                editor.commit();
                M.e = false;
            }
            return;
        }
        // This is reached only when M.e was already set by an extraction that has not yet cleared
        // it.
        com.xiaomi.channel.commonutils.logger.a.d("TinyData extractTinyData is running");
    }

    /**
     * Dispatches on type, and each case below states what firstArg and secondArg must hold. Any
     * code outside 0 to 28 falls to the default branch, which stores firstArg as td_key.
     */
    @Override
    public final void run() {
        switch (this.type) {
            // Type 0: firstArg is a file name and secondArg an InputStream. The stream is copied
            // into that file under the exitTrace storage directory, which is created if missing,
            // and the file is passed to the uploader with a FileTaskCallback built with 7 and the
            // file.
            case 0: {
                BufferedInputStream inputStream = null;
                BufferedOutputStream outputStream = null;
                try {
                    File requestFilePath = CIPStorageCenter.requestFilePath(MetricxConfigs.hornHelper.getContext(), "mtplatform", "exitTrace", StorageType.STORAGE_ONLY);
                    if (!requestFilePath.exists()) {
                        requestFilePath.mkdirs();
                    }
                    File file = new File(requestFilePath, (String) this.firstArg);
                    outputStream = new BufferedOutputStream(new FileOutputStream(file));
                    inputStream = new BufferedInputStream((InputStream) this.secondArg);
                    // The copy uses 8 KB chunks and stops when read returns -1 at the end of the
                    // stream.
                    byte[] buffer = new byte[8192];
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read <= 0) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                    // The flush comes before the upload call so that buffered bytes are in the
                    // file the uploader is given. Both streams are closed only after upload()
                    // returns.
                    outputStream.flush();
                    MssHolder.uploader.upload(file, new FileTaskCallback(7, file));
                } catch (Throwable th) {
                    CloseUtils.closeSilently(inputStream);
                    CloseUtils.closeSilently(outputStream);
                    return;
                }
                CloseUtils.closeSilently(inputStream);
                CloseUtils.closeSilently(outputStream);
                return;
            }
            // Type 1: firstArg is a directory and secondArg a TrimMemCache whose tag is the log
            // tag. Each entry accepted by FileNameFilter(2) is deleted. File.list returns null for
            // a missing or unreadable directory; that case and an empty list only produce the log
            // line.
            case 1: {
                FileNameFilter fileNameFilter = new FileNameFilter(2);
                File directory = (File) this.firstArg;
                String[] list = directory.list(fileNameFilter);
                MetricxLogs.getLogger().e((String) ((TrimMemCache) this.secondArg).tag, "toDeleteFiles");
                if (list == null || list.length == 0) {
                    return;
                }
                for (String name : list) {
                    String path = new File(directory, name).getPath();
                    try {
                        // A false return from delete() is ignored. Only a SecurityException is
                        // printed, and the loop continues with the next name.
                        new File(path).delete();
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            // Type 2: firstArg is a trace type string and secondArg the TraceStorage. Every row of
            // the detail table whose type column equals that string is deleted, after
            // checkDatabase is called. Any throwable is logged through the storage's logger and
            // passed to reportError instead of being thrown.
            case 2: {
                String traceType = (String) this.firstArg;
                TraceStorage traceStorage = (TraceStorage) this.secondArg;
                try {
                    traceStorage.checkDatabase();
                    ((TrafficDbHelper) traceStorage.dbHelper).getWritableDatabase().delete("detail", "type=?", new String[]{traceType});
                    MetricxLogs.getTraceLogger().d("TraceSQLHelper", "bg deleteAll 删除成功，type:", traceType);
                } catch (Throwable th) {
                    ((TaggedLogger) traceStorage.logger).error(th.getLocalizedMessage());
                    traceStorage.reportError(th);
                }
                return;
            }
            // Type 3: firstArg is a Context used for scoring, and secondArg the SharedPreferences
            // where the level is stored under newLevel.
            case 3: {
                double deviceScore = DeviceScore.getDeviceScore((Context) this.firstArg);
                DeviceLevel deviceLevel = DeviceLevel.UN_KNOW;
                // The thresholds are: score of 175 or more is HIGH, 114 or more is MIDDLE, above 0
                // is LOW, and anything else is UN_KNOW. For example, 120.5 gives MIDDLE, and 0 or
                // a negative score gives UN_KNOW.
                DeviceLevel newLevel = deviceScore >= 175.0d ? DeviceLevel.HIGH : deviceScore >= 114.0d ? DeviceLevel.MIDDLE : deviceScore > 0.0d ? DeviceLevel.LOW : deviceLevel;
                ActivityUtil.currentLevel = newLevel;
                // UN_KNOW is still placed in ActivityUtil.currentLevel but is not persisted, so a
                // level stored by an earlier run stays in preferences.
                if (newLevel != deviceLevel) {
                    ((SharedPreferences) this.secondArg).edit().putString("newLevel", ActivityUtil.currentLevel.toString()).apply();
                }
                return;
            }
            // Type 4: firstArg is a string turned into a content URI with code 9, and secondArg
            // the activity. An update with null values goes through a resolver created for the
            // activity. The log line runs whenever the activity is non-null, even if no resolver
            // was returned. All throwables are swallowed.
            case 4:
                try {
                    Uri uri = PassportContentProvider.getUri((String) this.firstArg, 9);
                    androidx.fragment.app.M activity = (androidx.fragment.app.M) this.secondArg;
                    if (activity != null) {
                        MtContentResolver resolver = Privacy.createContentResolver(activity, "com.meituan.passport");
                        if (resolver != null) {
                            ((ObjectHolder) resolver).update(uri, null);
                        }
                        LoginUtils.logPassport("PassportContentProviderUtils.notifyLoginResultOk.run", "update login result ok", null);
                    }
                } catch (Throwable th) {
                }
                return;
            // Type 5: this acts only when firstArg is a LoginActivity. It resets the
            // PassportManager in secondArg and switches the page to 2. instanceof is false for
            // null, so a null activity does nothing.
            case 5: {
                androidx.fragment.app.M activity = (androidx.fragment.app.M) this.firstArg;
                if (activity instanceof LoginActivity) {
                    ((PassportManager) this.secondArg).resetState();
                    ((LoginActivity) activity).switchPage(2);
                }
                return;
            }
            // Type 6 is built by case 7: secondArg is that type-7 task and firstArg the
            // fingerprint. The type-7 task's secondArg must be a UserCenterState and its firstArg
            // a RequestParams. The current token, fingerprint and login ticket go to refeshToken,
            // and the reply is handled asynchronously by ExchangeableUserManager, which receives
            // this BackgroundTask.
            case 6: {
                String loginAuthTicket = ((UserCenterState) ((BackgroundTask) this.secondArg).secondArg).user.loginAuthTicket;
                BackgroundTask refreshTask = (BackgroundTask) this.secondArg;
                Call<Result> refeshToken = ((UserCenterState) refreshTask.secondArg).accountApi.refeshToken(((RequestParams) refreshTask.firstArg).getParams(), ((UserCenterState) ((BackgroundTask) this.secondArg).secondArg).user.token, (String) this.firstArg, loginAuthTicket);
                LoginUtils.logPassport("UserCenterImpl.refreshToken", "current token is : " + ((UserCenterState) ((BackgroundTask) this.secondArg).secondArg).user.token, "current loginAuthTicket is : " + ((UserCenterState) ((BackgroundTask) this.secondArg).secondArg).user.loginAuthTicket);
                refeshToken.enqueue(new ExchangeableUserManager(this));
                return;
            }
            // Type 7: its own fields are read not here but by the type-6 task it posts, as a
            // UserCenterState and a RequestParams. An empty or null fingerprint ends the refresh
            // after logging.
            case 7: {
                LoginUtils.logPassport("UserCenterImpl.refreshToken", "Jarvis.newThread created ", null);
                String fingerPrint = LoginUtils.getFingerPrint();
                if (TextUtils.isEmpty(fingerPrint)) {
                    LoginUtils.logPassport("UserCenterImpl.refreshToken", "fingerPrint is null", null);
                    return;
                }
                // The type-6 task is posted to the main Looper, so the refresh call is built and
                // enqueued on the main thread.
                new Handler(Looper.getMainLooper()).post(new BackgroundTask(6, this, fingerPrint, false));
                return;
            }
            // Types 8 to 10 forward a result to the presenter's view in secondArg, which must
            // implement LoginCallback. Type 8 passes an ApiException from account login, 9 a sent
            // SmsRequestCode, and 10 an ApiException from mobile login.
            case 8:
                ((LoginCallback) ((AccountLoginPresenter) this.secondArg).getView()).onError((ApiException) this.firstArg);
                return;
            case 9:
                ((LoginCallback) ((MobileLoginPresenter) this.secondArg).getView()).onCodeSent((SmsRequestCode) this.firstArg);
                return;
            case 10:
                ((LoginCallback) ((MobileLoginPresenter) this.secondArg).getView()).onError((ApiException) this.firstArg);
                return;
            // Type 11: firstArg is a SocialLoginRequest. Without a fingerprint nothing is sent.
            // Otherwise the fingerprint, the device uuid and the request parameters go to
            // reportLogoutInfo, and a CallbackDelegate wrapping this BackgroundTask handles the
            // reply.
            case 11: {
                String fingerPrint = LoginUtils.getFingerPrint();
                if (!TextUtils.isEmpty(fingerPrint)) {
                    // Creates the shared DeviceUuidHolder on first use; later runs reuse the same
                    // instance.
                    if (DeviceUuidHolder.instance == null) {
                        DeviceUuidHolder.instance = new DeviceUuidHolder();
                    }
                    String uuid = DeviceUuidHolder.instance.getUuid(ContextHolder.context);
                    UserApi userApi = UserApiFactory.getInstance().create();
                    SocialLoginRequest request = (SocialLoginRequest) this.firstArg;
                    Call<ResetTokenData> reportLogoutInfo = userApi.reportLogoutInfo(fingerPrint, uuid, request.getParams());
                    LoginUtils.logPassport("ReportLogInfoUtils.requestResetToken", "start to report", "");
                    reportLogoutInfo.enqueue(new CallbackDelegate(this));
                    LoginUtils.logPassport("ReportLogInfoUtils.reportUserLogoutInfo", "unionId is: ", "unionId: " + request.unionIdSource);
                }
                return;
            }
            // Type 12: secondArg is a MonitoredExecutor and firstArg a Runnable. The Runnable runs
            // between the executor's beforeExecute and afterExecute hooks, and afterExecute is
            // called even when the task throws.
            case 12: {
                Thread currentThread = Thread.currentThread();
                MonitoredExecutor beforeAndAfterExecute = (MonitoredExecutor) this.secondArg;
                Runnable task = (Runnable) this.firstArg;
                beforeAndAfterExecute.beforeExecute(currentThread, task);
                Throwable thrown = null;
                // RuntimeException and Error are rethrown unchanged. Any other Throwable is
                // wrapped in an Error, because run() cannot throw checked exceptions. afterExecute
                // receives the original throwable, or null on success.
                try {
                    task.run();
                } catch (RuntimeException e) {
                    thrown = e;
                    throw e;
                } catch (Error e) {
                    thrown = e;
                    throw e;
                } catch (Throwable th) {
                    thrown = th;
                    throw new Error(th);
                } finally {
                    beforeAndAfterExecute.afterExecute(task, thrown);
                }
                return;
            }
            // Type 13: the FutureTask in secondArg is handed to the ThreadPoolExecutor in
            // firstArg, so it runs under that executor's queue and rejection handling rather than
            // on this thread.
            case 13:
                ((ThreadPoolExecutor) this.firstArg).execute((FutureTask) this.secondArg);
                return;
            // Type 14: the current thread's priority is set from the PriorityRunnable's config in
            // secondArg, then firstArg runs on this thread. The priority is not reset after the
            // run.
            case 14:
                android.os.Process.setThreadPriority(((PriorityRunnable) this.secondArg).config.priority);
                ((Runnable) this.firstArg).run();
                return;
            // Type 15: one item is stored through the w writer in firstArg into the store
            // directory of the CollectorFileManager in secondArg. Under StoreManager.storeLock the
            // code picks the latest file, decides whether to keep appending to it or create a new
            // one, writes, and on success raises the per-file record count kept in preferences.
            case 15: {
                Context context = ((CollectorFileManager) this.secondArg).context;
                w writer = (w) this.firstArg;
                File previousFile = StoreManager.currentFile;
                try {
                    // The wait is bounded. After 5 seconds, or after an interrupt, the write
                    // proceeds even if type 16 has not counted the latch down.
                    ProcessLockHolder.readyLatch.await(5L, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    LogUtils.log(e);
                }
                // storeLock keeps file choice, write and count update together within this
                // process. The unlock in finally also covers the early returns.
                ReentrantLock storeLock = StoreManager.storeLock;
                storeLock.lock();
                try {
                    File storeDir = HttpClientFactory.getStoreDir(context);
                    if (!storeDir.exists() || !storeDir.isDirectory()) {
                        storeDir.mkdirs();
                    }
                    // If the directory still does not exist after mkdirs, the item is dropped.
                    if (!storeDir.exists()) {
                        return;
                    }
                    File targetFile = StoreManager.pickLatestFile(storeDir);
                    boolean reuseFile = false;
                    // collector_item_record counts writes for the file named in
                    // collector_item_record_filename. When the latest file has a different name,
                    // its count restarts at 1.
                    if (context != null && targetFile != null) {
                        String name = targetFile.getName();
                        SharedPreferences preferences = ConfigManager2.getPreferences(io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e);
                        if (!preferences.getString("collector_item_record_filename", "").equals(name)) {
                            ConfigManager2.getPreferences(io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e)
                                    .edit().putInt("collector_item_record", 1)
                                    .putString("collector_item_record_filename", name).apply();
                        }
                        // keep writing to the latest file while it has fewer than 100 records and at most 50 KB
                        reuseFile = preferences.getInt("collector_item_record", 1) < 100 && targetFile.exists()
                                && (!targetFile.exists() || targetFile.length() <= 51200L);
                    }
                    // The count starts at 1 and rises by one per write, so a file takes 99 writes
                    // before it reaches 100 and a new file is made. A length of 51201 bytes also
                    // forces a new file. With a null context or no existing file, reuseFile stays
                    // false.
                    if (!reuseFile) {
                        // The new file is named after the current time in ms. The result of
                        // createNewFile is ignored, so an existing file of that name is simply
                        // reused.
                        targetFile = new File(storeDir, String.valueOf(System.currentTimeMillis()));
                        String name = targetFile.getName();
                        ConfigManager2.getPreferences(io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e)
                                .edit().putInt("collector_item_record", 1)
                                .putString("collector_item_record_filename", name).apply();
                        try {
                            targetFile.createNewFile();
                            StoreManager.onNewFileCreated(context);
                            LogUtils.d("collector StoreManager create new file:" + targetFile.getName() + " ok");
                        } catch (IOException e) {
                            // The item is dropped here, but the count was already reset to 1 for
                            // this file name just above.
                            LogUtils.d("collector StoreManager create new file:" + targetFile.getName() + " failed.so write in failed");
                            return;
                        }
                    }
                    boolean written = false;
                    try {
                        // writer.b reports whether the write worked. A throw is logged and treated
                        // as failure, leaving the count unchanged.
                        written = writer.b(targetFile);
                    } catch (Throwable th) {
                        LogUtils.log(th);
                    }
                    if (written) {
                        String name = targetFile.getName();
                        SharedPreferences preferences = ConfigManager2.getPreferences(io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e);
                        // The name check repeats the reset, so the count belongs to the file
                        // actually written.
                        if (!preferences.getString("collector_item_record_filename", "").equals(name)) {
                            ConfigManager2.getPreferences(io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e)
                                    .edit().putInt("collector_item_record", 1)
                                    .putString("collector_item_record_filename", name).apply();
                        }
                        // apply() updates in-memory values at once, so a reset made just above is
                        // visible here. For a new file the count goes from 1 to 2; an existing
                        // count of 5 becomes 6.
                        int recordCount = preferences.getInt("collector_item_record", 1) + 1;
                        preferences.edit().putInt("collector_item_record", recordCount).apply();
                        // currentFile records the last file that was written successfully.
                        StoreManager.currentFile = targetFile;
                        LogUtils.d("collector StoreManager file write success");
                    } else {
                        LogUtils.d("collector StoreManager file write failed!!");
                    }
                } finally {
                    StoreManager.storeLock.unlock();
                }
                return;
            }
            // Type 16: the code tries to lock the File in firstArg for the ProcessLockHolder in
            // secondArg. On success it counts down the latch that type 15 waits on and calls the
            // listener. On failure it only logs, and this BackgroundTask does not retry.
            case 16: {
                ProcessLockHolder lockHolder = (ProcessLockHolder) this.secondArg;
                lockHolder.selfLock = FileLockHelper.tryLock((File) this.firstArg);
                if (lockHolder.selfLock != null) {
                    ProcessLockHolder.readyLatch.countDown();
                    lockHolder.lockListener.onLockAcquired();
                    LogUtils.d("ProcessLockHolder got self lock success");
                } else {
                    LogUtils.d("ProcessLockHolder got self lock failed,will retry");
                }
                return;
            }
            // Type 17: secondArg holds the Callback as primary and the ExecutorCall as secondary.
            // If the delegate call has been canceled by delivery time, onFailure gets an
            // IOException("Canceled") instead of the Response in firstArg.
            case 17: {
                ProcessInfoProvider processInfoProvider = (ProcessInfoProvider) this.secondArg;
                boolean canceled = ((ExecutorCall) processInfoProvider.secondary).delegate.isCanceled();
                ExecutorCall executorCall = (ExecutorCall) processInfoProvider.secondary;
                Callback callback = (Callback) processInfoProvider.primary;
                if (canceled) {
                    callback.onFailure(executorCall, new IOException("Canceled"));
                } else {
                    callback.onResponse(executorCall, (Response) this.firstArg);
                }
                return;
            }
            // Type 18: the Throwable in firstArg goes to the same callback's onFailure, with no
            // cancel check.
            case 18: {
                ProcessInfoProvider processInfoProvider = (ProcessInfoProvider) this.secondArg;
                ((Callback) processInfoProvider.primary).onFailure((ExecutorCall) processInfoProvider.secondary, (Throwable) this.firstArg);
                return;
            }
            // Type 19: the callback from secondArg and the application context are stored in
            // ServiceLoaderCore before initialize() runs. If getApplicationContext() returns null,
            // any earlier appContext is kept.
            case 19: {
                Context context = (Context) this.firstArg;
                ServiceLoaderCore.callback = (androidx.media3.exoplayer.analytics.e) this.secondArg;
                if (context.getApplicationContext() != null) {
                    ServiceLoaderCore.appContext = context.getApplicationContext();
                }
                ServiceLoaderCore.initialize();
                return;
            }
            // Type 20: secondArg is the report manager b and firstArg an event record. The record
            // is appended to the list in g's map, keyed by its a_3 value. When the manager's a()
            // count is 10 or more, e() runs at once and d is called on f with the given id.
            // Otherwise f schedules a new a job of kind 0 with interval b.i.
            case 20: {
                com.xiaomi.clientreport.manager.b reportManager = (com.xiaomi.clientreport.manager.b) this.secondArg;
                v0 eventCache = reportManager.g;
                // Without g the record is dropped and nothing is scheduled.
                if (eventCache != null) {
                    com.xiaomi.clientreport.data.e eventData = (com.xiaomi.clientreport.data.c) this.firstArg;
                    // If the map is null the event is not stored, but the count check below still
                    // runs.
                    if (eventCache.b_3 != null) {
                        String key = String.valueOf(eventData.a_3);
                        ArrayList events = (ArrayList) eventCache.b_3.get(key);
                        // A missing list is created and put back, so later events with the same
                        // key join it.
                        if (events == null) {
                            events = new ArrayList<>();
                        }
                        events.add(eventData);
                        eventCache.b_3.put(key, events);
                    }
                    if (reportManager.a() >= 10) {
                        reportManager.e();
                        com.xiaomi.push.f.a(reportManager.d).d("100888");
                    } else {
                        com.xiaomi.clientreport.manager.a uploadJob = new com.xiaomi.clientreport.manager.a(reportManager, 0);
                        int interval = com.xiaomi.clientreport.manager.b.i;
                        com.xiaomi.push.f.a(reportManager.d).f(uploadJob, interval);
                    }
                }
                return;
            }
            // Type 21: this works like type 20 for perf records in h, using d(), f() and kind 1.
            // Records are grouped under a_3 and b joined by '#', then keyed by
            // ReportKeyUtils.keyOf. A record with an existing key replaces the stored one after
            // adding its i and j. For example, stored i=3, j=120 and new i=1, j=40 leave one
            // record with i=4 and j=160.
            case 21: {
                com.xiaomi.clientreport.manager.b reportManager = (com.xiaomi.clientreport.manager.b) this.secondArg;
                com.xiaomi.push.w0 perfCache = reportManager.h;
                if (perfCache != null) {
                    com.xiaomi.clientreport.data.d perfData = (com.xiaomi.clientreport.data.d) this.firstArg;
                    if (perfCache.b != null) {
                        String groupKey = String.valueOf(perfData.a_3) + "#" + perfData.b;
                        String itemKey = ReportKeyUtils.keyOf(perfData);
                        HashMap items = (HashMap) perfCache.b.get(groupKey);
                        if (items == null) {
                            items = new HashMap<>();
                        }
                        com.xiaomi.clientreport.data.d existing = (com.xiaomi.clientreport.data.d) items.get(itemKey);
                        if (existing != null) {
                            perfData.i += existing.i;
                            perfData.j += existing.j;
                        }
                        items.put(itemKey, perfData);
                        perfCache.b.put(groupKey, items);
                    }
                    if (reportManager.d() >= 10) {
                        reportManager.f();
                        com.xiaomi.push.f.a(reportManager.d).d("100889");
                    } else {
                        com.xiaomi.clientreport.manager.a uploadJob = new com.xiaomi.clientreport.manager.a(reportManager, 1);
                        int interval = com.xiaomi.clientreport.manager.b.i;
                        com.xiaomi.push.f.a(reportManager.d).f(uploadJob, interval);
                    }
                }
                return;
            }
            // Type 22: the w1 in firstArg is added to the list b of the p in secondArg. When d
            // holds no future, e is scheduled at a fixed 1000 ms rate after a 1000 ms delay. Once
            // d is set, later items only join the list.
            case 22: {
                p taskQueue = (p) this.secondArg;
                ((ArrayList) taskQueue.b).add((w1) this.firstArg);
                if ((ScheduledFuture) taskQueue.d == null) {
                    ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) taskQueue.c_3;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    taskQueue.d = scheduledThreadPoolExecutor.scheduleAtFixedRate((com.xiaomi.mipush.sdk.j) taskQueue.e, 1000L, 1000L, unit);
                }
                return;
            }
            // Type 23: firstArg is a message id, and secondArg the reporter giving the context and
            // the recorder m. The lifecycle map stored for that id is removed. If the map held
            // entries, they go in an O1 event named sdk_start_activity_lifecycle, with the app id
            // and package, through H.c(context).i. A blank id or package only logs, and any
            // throwable is logged rather than thrown.
            case 23: {
                ActivityLifecycleReporter reporter = (ActivityLifecycleReporter) this.secondArg;
                Context context = (Context) reporter.context;
                String msgId = (String) this.firstArg;
                com.xiaomi.mipush.sdk.m lifecycleRecorder = (com.xiaomi.mipush.sdk.m) reporter.lifecycleRecorder;
                // getClass() throws a NullPointerException here, before the try, if the recorder
                // is null.
                lifecycleRecorder.getClass();
                try {
                    if (TextUtils.isEmpty(msgId)) {
                        com.xiaomi.channel.commonutils.logger.a.d("msgId is null when report activity lifecycle");
                    } else {
                        String packageName = context.getPackageName();
                        if (TextUtils.isEmpty(packageName)) {
                            com.xiaomi.channel.commonutils.logger.a.d("pkg is null when report activity lifecycle");
                        } else {
                            // The map is removed before sending, so a second run for the same id
                            // finds nothing and sends nothing.
                            Map map = (Map) lifecycleRecorder.a_3.remove(msgId);
                            if (map != null && !map.isEmpty()) {
                                String appId = ((n) com.xiaomi.mipush.sdk.o.b(context).b).a_3;
                                O1 o1 = new O1(msgId, false);
                                o1.e = "sdk_start_activity_lifecycle";
                                o1.d = appId;
                                o1.i = packageName;
                                o1.h = new HashMap<>();
                                o1.h.putAll(map);
                                H.c(context).i(o1, u1.Notification, false, false, null, true, packageName, appId, true,
                                        false, "com.xiaomi.push.SDK_START_ACTIVITY_EVENT_MSG");
                            }
                        }
                    }
                } catch (Throwable th) {
                    com.xiaomi.channel.commonutils.logger.a.n("an error occurred in send lifecycle event : " + th);
                }
                return;
            }
            // Type 24: the g in firstArg is passed to the a method of the h in secondArg.
            case 24:
                ((com.xiaomi.push.h) this.secondArg).a((com.xiaomi.push.g) this.firstArg);
                return;
            // Type 25: this works like type 26, except that f receives O0.c(binder) directly and
            // O0.i(binder) is then called. The same unbind, c = 2 and notifyAll run on every path.
            // Exceptions are swallowed after cleanup, and other throwables are rethrown.
            case 25: {
                try {
                    ((j) ((i) this.secondArg).b).f = O0.c((IBinder) this.firstArg);
                    j client = (j) ((i) this.secondArg).b;
                    O0.i((IBinder) this.firstArg);
                    client.getClass();
                } catch (Exception e) {
                    j client = (j) ((i) this.secondArg).b;
                    i connection = (i) client.e;
                    try {
                        client.b.unbindService(connection);
                    } catch (Exception ignored) {
                    }
                    ((j) ((i) this.secondArg).b).c = 2;
                    synchronized (((j) ((i) this.secondArg).b).d) {
                        try {
                            ((j) ((i) this.secondArg).b).d.notifyAll();
                        } catch (Exception ignored) {
                        }
                        return;
                    }
                } catch (Throwable th) {
                    j client = (j) ((i) this.secondArg).b;
                    i connection = (i) client.e;
                    try {
                        client.b.unbindService(connection);
                    } catch (Exception ignored) {
                    }
                    ((j) ((i) this.secondArg).b).c = 2;
                    synchronized (((j) ((i) this.secondArg).b).d) {
                        try {
                            ((j) ((i) this.secondArg).b).d.notifyAll();
                        } catch (Exception ignored) {
                        }
                    }
                    throw th;
                }
                j client = (j) ((i) this.secondArg).b;
                i connection = (i) client.e;
                try {
                    client.b.unbindService(connection);
                } catch (Exception ignored) {
                }
                ((j) ((i) this.secondArg).b).c = 2;
                synchronized (((j) ((i) this.secondArg).b).d) {
                    try {
                        ((j) ((i) this.secondArg).b).d.notifyAll();
                    } catch (Exception ignored) {
                    }
                }
                return;
            }
            case 26:
                fetchIdentifierForPackage();
                return;
            // Type 27: a() runs on the processor in firstArg, then the time is stored as
            // event_last_upload_time for a v0 or perf_last_upload_time for the w0 type used in
            // case 21, through D for the Context in secondArg. A null processor skips a() and
            // matches neither type, so no time is stored.
            case 27:
                try {
                    Object processor = this.firstArg;
                    if (processor != null) {
                        ((com.xiaomi.clientreport.processor.a) processor).a();
                    }
                    com.xiaomi.channel.commonutils.logger.a.m("begin read and send perf / event");
                    processor = this.firstArg;
                    if (processor instanceof v0) {
                        D.a((Context) this.secondArg).b("event_last_upload_time", System.currentTimeMillis());
                    } else if (processor instanceof com.xiaomi.push.w0) {
                        D.a((Context) this.secondArg).b("perf_last_upload_time", System.currentTimeMillis());
                    }
                } catch (Exception e) {
                    com.xiaomi.channel.commonutils.logger.a.h(e);
                }
                return;
            // Type 28: firstArg must be the push service and secondArg the u0; see
            // extractTinyData.
            case 28:
                extractTinyData();
                return;
            // Any other type code lands here. secondArg must be a p2 whose a_3 is a Context, and
            // firstArg is written as td_key with a synchronous commit(). A wrong type code
            // therefore fails with a ClassCastException unless its arguments happen to fit these
            // casts.
            default:
                ((Context) ((p2) this.secondArg).a_3).getSharedPreferences("mipush", 4).edit().putString("td_key", (String) this.firstArg).commit();
                return;
        }
    }
}
