/*
 * Runnable carrying four untyped Object slots and an int mode. run switches on the mode and casts
 * each slot to the type that branch expects, so the caller must place matching objects in matching
 * slots or a ClassCastException follows. The branches launch coroutine work, handle a data
 * message, fetch and store an OAID under a lock, open a permission dialog, post a file and report
 * the status, pass models to a fragment, enqueue a verify request, and run a task under a
 * temporary thread name and priority. The two constructors fill the slots in different orders.
 */
package androidx.room;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import com.dianping.nvlbservice.WrapperHolder;
import com.heytap.msp.push.callback.IDataMessageCallBackService;
import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.statis.StatisticUtils;
import com.meituan.android.common.sniffer.SnifferConfig;
import com.meituan.android.common.unionid.oneid.appid.AppIdResult;
import com.meituan.android.common.unionid.oneid.monitor.MonitorReporter;
import com.meituan.android.common.unionid.oneid.oaid.DeviceRomUtil;
import com.meituan.android.common.unionid.oneid.oaid.OaidCallback;
import com.meituan.android.common.unionid.oneid.oaid.OaidManager;
import com.meituan.android.common.unionid.oneid.oaid.OaidResultListener;
import com.meituan.android.common.unionid.oneid.oaid.OaidSource;
import com.meituan.android.privacy.impl.permission.PermissionGuardDialogActivity;
import com.meituan.android.yoda.bean.UploadInfo;
import com.meituan.android.yoda.fragment.face.FaceFragmentFactory;
import com.meituan.android.yoda.model.YodaModel;
import com.meituan.android.yoda.network.NetworkClient;
import com.meituan.android.yoda.network.retrofit.MtsiApiRetrofitService;
import com.meituan.android.yoda.network.retrofit.RetrofitRequester;
import com.meituan.android.yoda.util.FaceDetUtils;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.sankuai.android.jarvis.JarvisHolder;
import com.sankuai.android.jarvis.ThreadOptions;
import com.sankuai.meituan.location.collector.utils.ProcessInfoProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

public class x implements Runnable {

    /**
     * Slots b_3, c, d_3 and e_3 hold objects whose meaning depends entirely on a.
     */
    public final Object b_3;

    public final Object c;

    public final Object d_3;

    public final Object e_3;

    /**
     * Selects the run branch: 0 to 6 each have their own case, and every other value takes the
     * thread-wrapping default.
     */
    public final int a;

    @Override
    public void run() {
        switch (this.a) {
            case 0:
                // Here b_3 is the coroutine context and c the continuation; d_3 and e_3 go into
                // the new w.
                kotlinx.coroutines.CancellableContinuation continuation = (kotlinx.coroutines.CancellableContinuation) this.c;
                try {
                    // The context's L result for ContinuationInterceptor.Key is passed to E.B
                    // together with a new w. Any throwable from this call cancels the continuation
                    // instead of escaping run.
                    kotlinx.coroutines.E.B(((kotlin.coroutines.i) this.b_3).L(kotlin.coroutines.ContinuationInterceptor.Key),
                            new w((u) this.d_3, continuation, (y) this.e_3, null));
                } catch (Throwable th) {
                    continuation.cancel(th);
                }
                return;
            case 1:
                // Here b_3 is the message, c its Context and d_3 the callback service; e_3 only
                // has getClass called on it.
                DataMessage dataMessage = (DataMessage) this.b_3;
                int msgCommand = dataMessage.getMsgCommand();
                Context messageContext = (Context) this.c;
                if (msgCommand == 1) {
                    // Command 1 cancels the shown notification and reports the event.
                    ((com.heytap.mcssdk.f.a) this.e_3).getClass();
                    // With a null Context nothing is cancelled or reported, and the message is not
                    // passed to the service either.
                    if (messageContext != null) {
                        dataMessage.getStatisticsExtra();
                        dataMessage.getNotifyID();
                        dataMessage.getTaskID();
                        ((NotificationManager) messageContext.getSystemService("notification")).cancel(dataMessage.getNotifyID());
                        // Keys the event id to a one-element list holding this message, which is
                        // the map shape statisticEvent is given.
                        HashMap statisticMap = new HashMap<>();
                        ArrayList messages = new ArrayList<>();
                        messages.add(dataMessage);
                        statisticMap.put(dataMessage.getEventId(), messages);
                        StatisticUtils.statisticEvent(messageContext, statisticMap);
                    }
                    return;
                } else {
                    ((IDataMessageCallBackService) this.d_3).processMessage(messageContext, dataMessage);
                    return;
                }
            case 2:
                // Here b_3 is the callback, c the Context used to fetch and save, d_3 the Context
                // passed to callback, and e_3 the manager.
                OaidCallback callback = (OaidCallback) this.b_3;
                Context context = (Context) this.d_3;
                Context mContext = (Context) this.c;
                OaidManager oaidManager = (OaidManager) this.e_3;
                // A cached successful result with a non-empty oaid is reported before the lock is
                // taken, so the caller still gets a value when another fetch is already running.
                // OaidResultListener callbacks are also told the source SYSTEM.
                if (oaidManager.sdkRes != null && oaidManager.sdkRes.success && !TextUtils.isEmpty(oaidManager.sdkRes.oaid)) {
                    oaidManager.mOaid = oaidManager.sdkRes.oaid;
                    if (callback instanceof OaidResultListener) {
                        ((OaidResultListener) callback).onSuccuss(OaidManager.mChanged, oaidManager.sdkRes.oaid, oaidManager.sdkRes.limited, OaidSource.SYSTEM);
                    } else {
                        callback.onSuccuss(OaidManager.mChanged, oaidManager.sdkRes.oaid, oaidManager.sdkRes.limited);
                    }
                }
                oaidManager.mLock.lock();
                MonitorReporter.report("oaid", null, 0, true);
                try {
                    // Only one thread fetches at a time. If mIsRunning is already true this call
                    // returns at once, while finally still signals and unlocks.
                    if (!oaidManager.mIsRunning.compareAndSet(false, true)) {
                        return;
                    }
                    AppIdResult provider = DeviceRomUtil.getDeviceVendor(mContext);
                    if (provider != null && provider.isSupported(mContext)) {
                        oaidManager.sdkRes = provider.fetchOaid(mContext);
                        oaidManager.saveOaid(mContext, oaidManager.sdkRes);
                        // An empty oaid is turned into a status: limited gives 500, the message
                        // 'oaid is null' gives 200, and the IOException message gives 600. Any
                        // other message, or a null sdkRes, saves no status here.
                        if (oaidManager.sdkRes != null && TextUtils.isEmpty(oaidManager.sdkRes.oaid)) {
                            if (oaidManager.sdkRes.limited) {
                                oaidManager.saveOaidStatus(mContext, 500);
                            } else if ("oaid is null".equals(oaidManager.sdkRes.errorMsg)) {
                                oaidManager.saveOaidStatus(mContext, 200);
                            } else if ("getAdvertisingIdInfo IOException".equals(oaidManager.sdkRes.errorMsg)) {
                                oaidManager.saveOaidStatus(mContext, 600);
                            }
                        }
                    } else if (provider == null || provider.isSupported(mContext)) {
                        // With no provider, status 400 is saved. With an unsupported provider, it
                        // is saved only if the second isSupported call returns true.
                        oaidManager.saveOaidStatus(mContext, 400);
                    }
                    // The running flag is cleared before the callback so a later call can fetch
                    // again; mUpdated is set to true here and never reset in this method.
                    oaidManager.mIsRunning.set(false);
                    oaidManager.mUpdated.compareAndSet(false, true);
                    // sdkRes is passed as it stands, whether or not this fetch produced an oaid.
                    oaidManager.callback(context, oaidManager.sdkRes);
                    MonitorReporter.report("oaid", oaidManager.getOaidMsgJSONObject(oaidManager.sdkRes, oaidManager.mUpdated.get()), 0, false);
                    return;
                } finally {
                    // Signalling in finally wakes threads waiting on mCondition both after a
                    // finished fetch and after the early return.
                    oaidManager.mCondition.signalAll();
                    oaidManager.mLock.unlock();
                }
            case 3:
                // All four slots are passed in order: an Activity followed by three strings.
                PermissionGuardDialogActivity.startDialog((Activity) this.b_3, (String) this.c, (String) this.d_3, (String) this.e_3);
                return;
            case 4:
                // Here b_3 is the fragment, c the form fields and d_3 a string; the file to post
                // is read from e_3 below.
                FaceFragmentFactory fragment = (FaceFragmentFactory) this.b_3;
                HashMap hashMap = (HashMap) this.c;
                String str = (String) this.d_3;
                UploadInfo uploadInfo = null;
                try {
                    // Report code 20 is sent before the upload. If this throws, run returns
                    // without posting or deleting the file.
                    SnifferConfig.report(20, 0, fragment.reportParams);
                    uploadInfo = fragment.uploadInfo;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                File file = (File) this.e_3;
                int post;
                try {
                    // Without uploadInfo no request is sent and post stays 0. That 0 then takes
                    // the else branch below as report 22 with code 0.
                    post = uploadInfo != null ? FaceDetUtils.post(fragment.requestInfo.url, null, hashMap, str, file, uploadInfo) : 0;
                } catch (Exception e) {
                    e.printStackTrace();
                    // If posting throws, run returns before deleting the file.
                    return;
                }
                HashMap map = fragment.reportParams;
                try {
                    // Status 200 reports 21; any other status, for example 500, reports 22 with
                    // that status as its second argument.
                    if (post == 200) {
                        SnifferConfig.report(21, 0, map);
                    } else {
                        SnifferConfig.report(22, post, map);
                    }
                    // The file is deleted after either report, unless the report call itself
                    // threw.
                    file.delete();
                    org.slf4j.helpers.h.v("FaceSubFrag2", "isSuccess :" + post);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 5:
                FaceFragmentFactory faceFragment = (FaceFragmentFactory) this.e_3;
                YodaModel[] yodaModelArr = (YodaModel[]) this.b_3;
                // Models are handled only while the fragment is not finished; otherwise they are
                // dropped without notice.
                if (!faceFragment.finished) {
                    faceFragment.handleModels(yodaModelArr, (String) this.c, (HashMap) this.d_3);
                    return;
                }
                return;
            case 6:
                RetrofitRequester mtServiceRetrofit = ((NetworkClient) this.b_3).retrofitService;
                // With no retrofit service, nothing is sent and cb is never reached.
                if (mtServiceRetrofit != null) {
                    String request = (String) this.c;
                    String sessionMap = (String) this.d_3;
                    ExceptionMonitor cb = (ExceptionMonitor) this.e_3;
                    HashMap params = androidx.media3.common.O.n("requestCode", request);
                    // d_3 is the first mtsiVerify argument. enqueue returns at once, so run ends
                    // before any response, and the ProcessInfoProvider built from mode 6, the
                    // request and cb is the callback given to enqueue.
                    mtServiceRetrofit.retrofit.create(MtsiApiRetrofitService.class).mtsiVerify(sessionMap, params).enqueue(new ProcessInfoProvider(6, request, cb, false));
                    return;
                }
                return;
            default:
                // Runs the task under the given name and priority, then restores the thread's state.
                WrapperHolder wrapperHolder = (WrapperHolder) this.d_3;
                // Here b_3 is the task, c the temporary thread name, d_3 an optional WrapperHolder
                // and e_3 optional ThreadOptions.
                Thread currentThread = Thread.currentThread();
                String name = currentThread.getName();
                // Both the Java priority and the OS thread priority are saved, because the task
                // may change either one and finally restores both.
                int priority = currentThread.getPriority();
                int myTid = Process.myTid();
                int threadPriority = Process.getThreadPriority(myTid);
                JarvisHolder.manager.getClass();
                try {
                    currentThread.setName((String) this.c);
                    ThreadOptions threadOptions = (ThreadOptions) this.e_3;
                    if (threadOptions != null) {
                        // Only the OS thread priority is changed here, and only when options are
                        // given; the saved Java priority is put back regardless.
                        Process.setThreadPriority(threadOptions.priority);
                    }
                    Runnable runnable = (Runnable) this.b_3;
                    // A null task still leads to the rename and to the holder's completion call.
                    if (runnable != null) {
                        runnable.run();
                    }
                } finally {
                    // Runs even when the task throws. The holder is notified before the saved
                    // priorities and name are put back.
                    JarvisHolder.manager.getClass();
                    a();
                    if (wrapperHolder != null) {
                        wrapperHolder.onTaskComplete();
                    }
                    currentThread.setPriority(priority);
                    Process.setThreadPriority(threadPriority);
                    currentThread.setName(name);
                }
        }
    }

    // Drops the Looper bound to a worker thread so a pooled thread does not keep it.
    public static void a() {
        // Does nothing on threads without a Looper or on the main thread. Any reflection failure
        // is swallowed and leaves the Looper in place.
        if (Looper.myLooper() != null && Looper.myLooper() != Looper.getMainLooper()) {
            try {
                // sThreadLocal is static, so get(null) reads it, and setting it to null clears
                // only the calling thread's entry.
                Field declaredField = Looper.class.getDeclaredField("sThreadLocal");
                declaredField.setAccessible(true);
                ((ThreadLocal) declaredField.get(null)).set(null);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Stores the arguments in slot order b_3, c, d_3, e_3.
     */
    public x(Object variable, Object variable2, Object variable3, Object variable4, int i) {
        this.a = i;
        this.b_3 = variable;
        this.c = variable2;
        this.d_3 = variable3;
        this.e_3 = variable4;
    }

    /**
     * Moves the first argument into e_3 and fills b_3, c and d_3 with the rest, so callers pick a
     * constructor by which slot should receive the first argument.
     */
    public x(Object obj, Object obj2, Object obj3, Object obj4, int i, boolean z) {
        this.a = i;
        this.e_3 = obj;
        this.b_3 = obj2;
        this.c = obj3;
        this.d_3 = obj4;
    }
}
