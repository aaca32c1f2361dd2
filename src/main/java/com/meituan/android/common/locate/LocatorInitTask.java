/*
 * Carries two separate jobs chosen by taskType. Type 0, built by the nine-argument constructor,
 * sets up the master locator: common setup, then the signal, context and optional assist locators,
 * a process and config gate for collection reporting, and finally Horn remote config
 * initialisation with four change handlers sharing a query map of app and device details. Any
 * other type, as set by the no-argument constructor, uploads one face image through
 * FaceDetUtils.post with one retry. It then appends an index, status and duration record to a
 * shared JsonArray and counts down a shared CountDownLatch for the thread awaiting all uploads.
 * The Object-typed fields hold different types in each job, and each branch casts them to match.
 */
package com.meituan.android.common.locate;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.ConfigChangeHandler;
import com.meituan.android.common.locate.locator.AssistLocator;
import com.meituan.android.common.locate.locator.LocatorContext;
import com.meituan.android.common.locate.locator.SignalLocator;
import com.meituan.android.common.locate.provider.AppInfoProvider;
import com.meituan.android.common.locate.provider.ProviderFactory;
import com.meituan.android.common.locate.provider.ProviderHolder;
import com.meituan.android.common.locate.platform.logs.LocateLogger;
import com.meituan.android.common.locate.reporter.CollectionConfig;
import com.meituan.android.common.locate.reporter.ConfigManager2;
import com.meituan.android.common.locate.reporter.ReportSwitch;
import com.meituan.android.common.locate.reporter.ReporterConfig;
import com.meituan.android.common.locate.util.LocateExecutor2;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.yoda.bean.AESKeys;
import com.meituan.android.yoda.bean.S3Parameter;
import com.meituan.android.yoda.fragment.face.FaceFragmentFactory;
import com.meituan.android.yoda.util.FaceDetUtils;
import com.meituan.uuid.GetUUID;
import com.sankuai.meituan.location.collector.provider.CollectorDataBuilder;
import com.sankuai.meituan.retrofit2.Interceptor;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import meituan.okhttp3.OkHttpClient;

public final class LocatorInitTask implements Runnable {
    /**
     * 0 selects locator setup; any other value, including the 1 from the no-argument constructor,
     * takes the upload branch.
     */
    public final int taskType;
    /**
     * In the upload branch, context holds the image bytes, latch a CountDownLatch, aesKeys an
     * AESKeys, s3Parameter an S3Parameter, results a JsonArray and listener the holder of the
     * FaceFragmentFactory. In the setup branch, they hold the constructor arguments of the types
     * cast there.
     */
    public Object context;
    public String fileName;
    public Object latch;
    public Object aesKeys;
    public Object s3Parameter;
    public Object results;
    public Object listener;
    /**
     * In setup it is passed to SignalLocator.getInstance; in the upload branch it is copied into
     * the result record.
     */
    public int index;

    /**
     * No other field is set here, so the public fields must be assigned before run: getTaskId and
     * the finally block both dereference latch, and the finally block also dereferences results.
     */
    public LocatorInitTask() {
        this.taskType = 1;
    }

    /**
     * latch stores the Interceptor, s3Parameter the CallFactory, aesKeys the OkHttpClient, results
     * the MasterLocatorImpl and listener the ReportSwitch, and run casts each back to that type.
     */
    public LocatorInitTask(Context context, String fileName, Interceptor latch, com.sankuai.meituan.retrofit2.raw.CallFactory s3Parameter, OkHttpClient aesKeys, int index, int flags, MasterLocatorImpl results, ReportSwitch listener) {
        this.taskType = 0;
        this.context = context;
        this.fileName = fileName;
        this.latch = latch;
        this.s3Parameter = s3Parameter;
        this.aesKeys = aesKeys;
        this.index = index;
        this.results = results;
        this.listener = listener;
    }

    /**
     * Joins the latch's hash and this task's hash, e.g. 12345_67890, so log lines from several
     * uploads sharing one latch can be told apart. It requires latch to be a CountDownLatch.
     */
    public String getTaskId() {
        return ((CountDownLatch) latch).hashCode() + "_" + this.hashCode();
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                Context context = (Context) this.context;
                boolean isMainProcess;
                // Common setup receives the interceptor and call factory stored in latch and
                // s3Parameter.
                MasterLocatorFactoryImpl.commonInit(context, fileName, (Interceptor) latch, (com.sankuai.meituan.retrofit2.raw.CallFactory) s3Parameter);
                com.meituan.android.common.locate.altbeacon.beacon.e.BeaconStarter.a();
                SignalLocator signalLocator = SignalLocator.getInstance(context, (OkHttpClient) aesKeys, index);
                ((MasterLocatorImpl) results).addLocator(signalLocator);
                ((MasterLocatorImpl) results).addLocator(LocatorContext.getInstance(context));
                // Fetched again with the same arguments; the collection gate below reads the
                // main-process flag through this instance's context.
                signalLocator = SignalLocator.getInstance(context, (OkHttpClient) aesKeys, index);
                isMainProcess = ProviderFactory.getInstance(signalLocator.context).mainProcess;
                // The main process needs collectionEnabled and other processes need
                // subprocessCollectionEnabled; only when the gate passes does the signal locator
                // receive the ReportSwitch. Traced: in the main process with collection off it
                // logs and skips, with collection on it assigns, and in a subprocess with the
                // subprocess switch off it logs and skips.
                if (isMainProcess && !CollectionConfig.instance.collectionEnabled) {
                    LocateLogger.log("isMainProcess && Collection switch is close");
                } else if (isMainProcess || CollectionConfig.instance.subprocessCollectionEnabled) {
                    signalLocator.reportSwitch = (ReportSwitch) listener;
                } else {
                    LocateLogger.log("is not MainProcess && Collection switch is close");
                }
                try {
                    // An empty assist type means no assist locator. Otherwise one is built with
                    // the mode and interval read from shared preferences, defaulting to
                    // assist_high_accuracy and 2000, and then added to the locator.
                    String mode = LocationUtils.getAssistLocType(context);
                    if (!TextUtils.isEmpty(mode)) {
                        AssistLocator assistLocator = new AssistLocator();
                        assistLocator.context = context;
                        LocateOption assistInitOption = new LocateOption();
                        SharedPreferences sharedPreferences = ConfigManager2.getSharedPreferences(io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e);
                        assistInitOption.assistLocType = LocationUtils.getAssistLocType(context);
                        assistInitOption.assistLocMode = sharedPreferences.getString("assist_loc_mode", "assist_high_accuracy");
                        assistInitOption.assistLocInterval = sharedPreferences.getLong("assist_loc_interval", 2000);
                        assistLocator.initAssist(assistInitOption);
                        ((MasterLocatorImpl) results).addLocator(assistLocator);
                        LogUtils.d("assist locator used.");
                    } else {
                        LogUtils.d("assist locator not used.");
                    }
                } catch (Exception e) {
                    // Any exception while building the assist locator is caught here, so the
                    // remaining setup steps still run without it.
                    com.huawei.hms.adapter.a.u(e, new StringBuilder("master locator factory offline "));
                }
                LocateExecutor2.getInstance().execute(new TaskExecutor(5, this));
                // Debug builds turn on Horn debug mode for each of the four config keys registered
                // at the end.
                if (LocationUtils.isDebugVersion(context)) {
                    Horn.debug(context, "locate", true);
                    Horn.debug(context, "alog", true);
                    Horn.debug(context, "track", true);
                    Horn.debug(context, "collecter", true);
                }
                // Horn.init and the reporter config loading both come before the register calls
                // below.
                Horn.init(context);
                ConfigManager2.getSharedPreferences(context);
                ConfigManager2.reporterConfig = ReporterConfig.getInstance(context);
                HashMap queryMap = new HashMap<>();
                queryMap.put("locateSdkVersion", (String) ProviderHolder.getInstance().value);
                queryMap.put("collectSdkVersion", CollectorDataBuilder.collectver);
                queryMap.put("packageName", (String) AppInfoProvider.getInstance(context).packageName);
                queryMap.put("appVersion", (String) AppInfoProvider.getInstance(context).appVersion);
                // uuid is added only when non-empty, so the map may lack that key; every other key
                // is always present, possibly with a null or empty value.
                if (!TextUtils.isEmpty(GetUUID.getInstance().getUUID(context))) {
                    queryMap.put("uuid", GetUUID.getInstance().getUUID(context));
                }
                queryMap.put("model", Build.MODEL);
                queryMap.put("brand", Build.BRAND);
                queryMap.put("osVersion", Build.VERSION.RELEASE);
                String userId = AppInfoProvider.getUserId();
                queryMap.put("userid", userId);
                SharedPreferences sharedPreferences = ConfigManager2.getSharedPreferences(io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e);
                // userId is reused to hold the stored adcode, which defaults to an empty string.
                userId = sharedPreferences.getString("adcode", "");
                queryMap.put("adcode", userId);
                String channel = null;
                // The tested literal is never empty, so this block always runs.
                if (!TextUtils.isEmpty("com.meituan.android.base.BaseConfig")) {
                    try {
                        // The static public field channel is read by reflection. A missing class
                        // or field, or a non-String value, lands in the catch and sets channel to
                        // the empty string.
                        Class BaseConfigClass = Class.forName("com.meituan.android.base.BaseConfig");
                        Field channelField = BaseConfigClass.getField("channel");
                        channelField.setAccessible(true);
                        channel = (String) channelField.get(BaseConfigClass);
                    } catch (Throwable throwable) {
                        LogUtils.d("ConfigCenter  get channel Exception: " + throwable.getMessage());
                        channel = "";
                    }
                    LogUtils.d("channel is: " + channel);
                    // An empty reflected channel falls back to the manifest meta-data. If
                    // appContext is null or the lookup throws, channel becomes the empty string; a
                    // meta-data bundle without the key gives null.
                    if (TextUtils.isEmpty(channel)) {
                        // fall back to the channel declared in the application meta-data
                        String metaChannel = "";
                        Context appContext = io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e;
                        if (appContext != null) {
                            try {
                                PackageManager pm = appContext.getPackageManager();
                                if (pm != null) {
                                    ApplicationInfo applicationInfo = pm.getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
                                    if (applicationInfo != null && applicationInfo.metaData != null) {
                                        metaChannel = applicationInfo.metaData.getString("channel");
                                        LogUtils.d("ConfigCenter  get channel from app meta is:  " + metaChannel);
                                    }
                                }
                            } catch (Throwable throwable) {
                                LogUtils.d("ConfigCenter  get channel Exception:  " + throwable.getMessage());
                            }
                        }
                        channel = metaChannel;
                    }
                }
                queryMap.put("googleChannel", channel);
                LogUtils.d("ConfigCenter  init query map: " + queryMap);
                // The locate handler comes from the reporter package's ConfigChangeHandler and the
                // other three from the Horn package's; each key is registered with the same query
                // map.
                com.meituan.android.common.locate.reporter.ConfigChangeHandler locateChangeHandler = new com.meituan.android.common.locate.reporter.ConfigChangeHandler(context, 0);
                ConfigChangeHandler collectChangeHandler = new ConfigChangeHandler(1, context);
                ConfigChangeHandler trackChangeHandler = new ConfigChangeHandler(2, context);
                ConfigChangeHandler alogChangeHandler = new ConfigChangeHandler(3);
                Horn.register("locate", locateChangeHandler, queryMap);
                Horn.register("collecter", collectChangeHandler, queryMap);
                Horn.register("track", trackChangeHandler, queryMap);
                Horn.register("alog", alogChangeHandler, queryMap);
                break;
            }
            default:
                // Upload branch: log the start, build the form fields, post, and always report a
                // record in the finally block.
                org.slf4j.helpers.h.v("FaceImageUpload", "Upload image task: " + getTaskId() + " start " + System.currentTimeMillis());
                boolean success = false;
                int duration = 0;
                try {
                    // With a null s3Parameter nothing is posted, and the record below gets status
                    // 0 and duration 0.
                    if (s3Parameter != null) {
                        HashMap params = new HashMap<>();
                        // Each form field is added only when non-empty. The key joins the
                        // directory prefix and the file name, e.g. dir faces/ and file a.jpg give
                        // faces/a.jpg.
                        if (!TextUtils.isEmpty(((S3Parameter) s3Parameter).dir)) {
                            params.put("key", ((S3Parameter) s3Parameter).dir + fileName);
                        }
                        if (!TextUtils.isEmpty(((S3Parameter) s3Parameter).accessid)) {
                            params.put("AWSAccessKeyId", ((S3Parameter) s3Parameter).accessid);
                        }
                        if (!TextUtils.isEmpty(((S3Parameter) s3Parameter).policy)) {
                            params.put("policy", ((S3Parameter) s3Parameter).policy);
                        }
                        if (!TextUtils.isEmpty(((S3Parameter) s3Parameter).signature)) {
                            params.put("signature", ((S3Parameter) s3Parameter).signature);
                        }
                        long timeStart = System.currentTimeMillis();
                        // A null listener, or a FaceFragmentFactory without a fragment, counts as
                        // failure without any post.
                        if (listener == null) {
                            success = false;
                        } else {
                            if (((FaceFragmentFactory) ((androidx.compose.ui.input.pointer.r) listener).a_3).fragment != null) {
                                // context supplies the image bytes and aesKeys the AESKeys here;
                                // the post's boolean result decides success.
                                success = FaceDetUtils.post(((S3Parameter) s3Parameter).url, null, params, fileName, (byte[]) context, (AESKeys) aesKeys);
                                if (!success) {
                                    // retry the upload once
                                    success = FaceDetUtils.post(((S3Parameter) s3Parameter).url, null, params, fileName, (byte[]) context, (AESKeys) aesKeys);
                                }
                            } else {
                                success = false;
                            }
                            if (success) {
                                // A successful upload raises the factory's shared uploadCount when
                                // that counter is present.
                                if (((FaceFragmentFactory) ((androidx.compose.ui.input.pointer.r) listener).a_3).uploadCount != null) {
                                    ((FaceFragmentFactory) ((androidx.compose.ui.input.pointer.r) listener).a_3).uploadCount.incrementAndGet();
                                }
                            }
                        }
                        // The duration covers both attempts in milliseconds, cast to int; it stays
                        // 0 if an exception is thrown before this line.
                        duration = (int) (System.currentTimeMillis() - timeStart);
                        if (success) {
                            org.slf4j.helpers.h.v("FaceImageUpload", "Upload image task: " + getTaskId() + " success " + System.currentTimeMillis());
                        } else {
                            org.slf4j.helpers.h.v("FaceImageUpload", "Upload image  task: " + getTaskId() + " fail " + System.currentTimeMillis());
                        }
                    }
                } catch (Exception e) {
                    // On an exception, a statistics model-view event is written for the fragment's
                    // page and the failure is logged with the exception message.
                    Statistics.getChannel("techportal").writeModelView(AppUtil.generatePageInfoKey(((FaceFragmentFactory) ((androidx.compose.ui.input.pointer.r) listener).a_3).fragment), "b_techportal_sftain21_mv", ((FaceFragmentFactory) ((androidx.compose.ui.input.pointer.r) listener).a_3).cid, "c_qbkemhd7");
                    org.slf4j.helpers.h.v("FaceImageUpload", "Upload image  task: " + getTaskId() + " Exception fail " + System.currentTimeMillis() + " ,e:" + e.getMessage());
                } finally {
                    // This runs on every path, so each task yields exactly one record and one
                    // countDown; status is 1 on success and 0 otherwise, e.g.
                    // {"index":2,"status":1,"duration":840}.
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("index", index);
                    if (success) {
                        jsonObject.addProperty("status", 1);
                    } else {
                        jsonObject.addProperty("status", 0);
                    }
                    jsonObject.addProperty("duration", duration);
                    // The shared JsonArray is locked because several upload tasks can append to
                    // it. countDown comes after the append, so a thread released by the latch
                    // finds this record already present.
                    synchronized (((JsonArray) results)) {
                        ((JsonArray) results).add(jsonObject);
                    }
                    ((CountDownLatch) latch).countDown();
                    org.slf4j.helpers.h.v("FaceImageUpload", "Upload image task: " + getTaskId() + " countDown " + System.currentTimeMillis());
                }
        }
    }
}
