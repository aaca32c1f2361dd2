/*
 * Runs one network request for the resource loader, chosen by the type passed in: type 0 posts a
 * check-list request carrying app, device and environment details plus locally known bundles, and
 * any other type fetches one named resource. Both paths execute the retrofit call synchronously on
 * the calling thread, turn a socket timeout into code 6 and other call failures into code 5, log
 * request and response through NetLogger, and hand a non-null body to the request's LoadCallback.
 * Failures go through NetLoader.notifyFailure; the check-list path also reports them to the
 * request's params and, under NET_FIRST, passes an empty reply to a CheckFallbackTask on
 * PresetResourceHelper's executor.
 */
package com.meituan.met.mercury.load.core;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.meituan.met.mercury.load.repository.BaseLoadRequest;
import com.meituan.met.mercury.load.repository.CheckResourceRequest;
import com.meituan.met.mercury.load.repository.FetchResourceRequest;
import com.meituan.met.mercury.load.retrofit.AppConfig;
import com.meituan.met.mercury.load.retrofit.DDLoaderRetrofit;
import com.meituan.metrics.TraceRecord;
import com.sankuai.meituan.kernel.net.tunnel.NetLogger;
import com.sankuai.meituan.kernel.net.utils.NetworkUtils;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ResourceLoadTask extends LoadTask {
    public final BaseLoadRequest request;
    public final int type;
    public final NetLoader loader;

    /**
     * The request is kept both here and in the superclass; performLoad casts this copy to the
     * subtype that matches type.
     */
    public ResourceLoadTask(NetLoader loader, BaseLoadRequest request, int type) {
        super(0, request);
        this.type = type;
        this.loader = loader;
        this.request = request;
    }

    /**
     * A null response or body reports code 2; a body goes to the callback's onSuccess.
     */
    private void performFetchSpecifiedTask(NetLoader loader, FetchResourceRequest request) {
        try {
            // The helper is asked for bundle details covering only this one resource name within
            // the business.
            Set<String> bundleNames = new HashSet<>();
            bundleNames.add(request.getResourceName());
            Call<Object> call = DDLoaderRetrofit.getInstance().requestBundle(request.getBusiness(), request.getResourceName(), request.getResourceVersion(),
                    loader.manager.buildBundles(bundleNames, request.getBusiness()));
            Response<Object> response;
            try {
                response = call.execute();
            } catch (Exception e) {
                // Rethrown as DDLoadException so the outer catch hands it to the callback, code 6
                // for a socket timeout and 5 for anything else.
                if (e instanceof SocketTimeoutException) {
                    throw new DDLoadException((short) 6, null, e);
                } else {
                    throw new DDLoadException((short) 5, null, e);
                }
            }
            TraceRecord metricsMonitorBean = new TraceRecord("CheckListRunnable response");
            metricsMonitorBean.put(response, "response");
            metricsMonitorBean.put(request, "request");
            NetLogger.log(metricsMonitorBean);

            if (response == null || response.body() == null) {
                NetLogger.logWarning("FetchSpecifiedRunnable.getBundleCall server response not valid!", null);
                LoadCallback loadCallback = request.getLoadCallback();
                DDLoadException exception = new DDLoadException((short) 2, "server response not valid", request.getResourceName());
                if (loadCallback != null) {
                    loadCallback.onFail(exception);
                }
            } else if (request.getLoadCallback() != null) {
                // The shrinker left a cast that always failed here; the server's answer is handed on.
                request.getLoadCallback().onSuccess(response.body());
            }
        } catch (Exception e) {
            // Also catches failures while building the call, such as from buildBundles, so a
            // non-null callback hears of every error on this path.
            NetLoader.notifyFailure(loader, request.getLoadCallback(), e);
        }

    }

    private void performCheckListTask(NetLoader loader, CheckResourceRequest request) {
        DDLoaderRetrofit ddLoaderRetrofit = DDLoaderRetrofit.getInstance();
        String business = request.getBusiness();
        Set<String> resourceNames = request.getRequestResources();
        ArrayList bundles;
        HashMap<String, Object> body;
        // Unlike the fetch path, no name set is given here; the returned list is sent as the
        // "bundles" entry of the body.
        bundles = loader.manager.buildBundles(null, request.getBusiness());
        // 接口统计
        body = new HashMap<>();
        body.put("appVersion", AppConfig.appVersion);
        body.put("appVersionName", AppConfig.appVersionName);
        body.put("applicationId", AppConfig.applicationId);
        body.put("deviceManufacture", Build.MANUFACTURER);
        body.put("deviceBrand", Build.BRAND);
        body.put("deviceModel", Build.MODEL);
        body.put("deviceBoard", Build.BOARD);
        String fingerprint = Build.FINGERPRINT;
        // The device counts as an emulator when any fingerprint, model, manufacturer, brand with
        // device, or product marker matches; it is sent as 1 or 0.
        boolean isEmulator = fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86") || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
        body.put("isEmulator", isEmulator ? 1 : 0);
        // This runs before any try block, so an exception here, for example from a null
        // AppConfig.context, leaves the method without telling the callback or params.
        WindowManager windowManager = (WindowManager) AppConfig.context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        // Real metrics include system decoration areas, so width and height are the full display
        // size in pixels.
        display.getRealMetrics(displayMetrics);
        body.put("displayWidth", displayMetrics.widthPixels);
        body.put("displayHeight", displayMetrics.heightPixels);
        body.put("displayDensity", displayMetrics.density);
        body.put("systemVersion", Build.VERSION.RELEASE);
        body.put("systemApiLevel", Build.VERSION.SDK_INT);
        body.put("networkType", NetworkUtils.getNetworkType(AppConfig.context));
        Context context = AppConfig.context;
        String networkOperator = "";
        // Any exception from the operator lookup is swallowed and the empty string is sent
        // instead.
        try {
            networkOperator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
        } catch (Exception e) {
        }
        body.put("networkOperator", networkOperator);
        body.put("supportedABIs", Build.SUPPORTED_ABIS);
        body.put("cpuNumbers", Runtime.getRuntime().availableProcessors());
        // These three entries are null when AppConfig.environment has not been set.
        body.put("userId", AppConfig.environment == null ? null : AppConfig.environment.getUserId());
        body.put("UUID", AppConfig.environment == null ? null : AppConfig.environment.getUuid());
        body.put("channel", AppConfig.environment == null ? null : AppConfig.environment.getChannel());
        body.put("platform", "Android");
        body.put("sdkVersion", "1.2.15");
        body.put("bundles", bundles);

        String bundleNames = "";
        // Each name gets a leading comma and substring(1) drops the first, so names a and b give
        // "a,b" in the set's iteration order; a null or empty set sends an empty string.
        if (resourceNames != null && !resourceNames.isEmpty()) {
            StringBuilder nameBuilder = new StringBuilder();
            for (String name : resourceNames) {
                nameBuilder.append(",");
                nameBuilder.append(name);
            }
            String nameString = nameBuilder.substring(1);
            bundleNames = nameString;
        }
        // The host depends on whether the loader registered for this business is in test mode; the
        // path then names the business and the checkList endpoint.
        String url = DDLoaderManager.getLoader2(business).testEnv ? "https://api-test.example/" : "https://api.example/";
        url += "config/" + business + "/checkList";
        TraceRecord metricsMonitorBean = new TraceRecord("DDLoaderRetrofit checkList");
        metricsMonitorBean.put(url, "url");
        metricsMonitorBean.put(body, "body");
        metricsMonitorBean.put(bundleNames, "bundleNames");
        NetLogger.log(metricsMonitorBean);
        // The body map and the comma-joined names go as separate arguments to checkList.
        Call<Object> call = ddLoaderRetrofit.service.checkList(url, body, bundleNames);
        try {
            Response<Object> response;
            try {
                response = call.execute();
            } catch (Exception e) {
                if (e instanceof SocketTimeoutException) {
                    throw new DDLoadException((short) 6, null, e);
                } else {
                    throw new DDLoadException((short) 5, null, e);
                }
            }
            TraceRecord metricsMonitorBean1 = new TraceRecord("CheckListRunnable response");
            metricsMonitorBean1.put(response, "response");
            metricsMonitorBean1.put(request, "request");
            NetLogger.log(metricsMonitorBean1);
            // Under NET_FIRST an empty reply is not final and a CheckFallbackTask takes over;
            // otherwise the callback gets one code-2 failure per requested name, or a single
            // failure with no name when none were requested.
            if (response == null || response.body() == null) {
                NetLogger.logWarning("CheckListRunnable checklist, server response not valid!", null);
                if (request.getStrategy() == DDLoadStrategy.NET_FIRST) {
                    // 网络优先时, 交给 PresetResourceHelper 的线程池继续处理
                    PresetResourceHelper.getInstance();
                    CheckFallbackTask fallbackTask = new CheckFallbackTask(request, 1);
                    fallbackTask.request = request;
                    PresetResourceHelper.executor.execute(fallbackTask);
                } else {
                    if (request.getRequestResources() != null && !request.getRequestResources().isEmpty()) {
                        for (String resourceName : request.getRequestResources()) {
                            DDLoadException exception = new DDLoadException((short) 2, "checklist server response not valid", resourceName);
                            NetLoader.notifyFailure(loader, request.getLoadCallback(), exception);
                        }
                    } else {
                        DDLoadException exception = new DDLoadException((short) 2, "checklist server response not valid", (String) null);
                        NetLoader.notifyFailure(loader, request.getLoadCallback(), exception);
                    }
                }
                // Params get the same per-name failures whatever the strategy, NET_FIRST included;
                // the last argument is true when there is no LoadCallback.
                if (request.getParams() != null) {
                    if (request.getRequestResources() != null && !request.getRequestResources().isEmpty()) {
                        for (String resourceName : request.getRequestResources()) {
                            DDLoadException exception = new DDLoadException((short) 2, "checklist server response not valid", resourceName);
                            request.getParams().onFail(1, exception, request.getLoadCallback() == null);
                        }
                    } else {
                        DDLoadException exception = new DDLoadException((short) 2, "checklist server response not valid", (String) null);
                        request.getParams().onFail(1, exception, request.getLoadCallback() == null);
                    }
                }
            } else if (request.getLoadCallback() != null) {
                // 服务端的响应交给回调处理
                request.getLoadCallback().onSuccess(response.body());
            }
        } catch (Exception e) {
            NetLoader.notifyFailure(loader, request.getLoadCallback(), e);
            if (request.getParams() != null) {
                // Params get code -1 with the exception's text and no resource name, whatever the
                // original code was.
                DDLoadException exception = new DDLoadException((short) -1, e.toString(), (String) null);
                request.getParams().onFail(1, exception, request.getLoadCallback() == null);
            }
        }
    }

    @Override
    public final void performLoad() {
        // Type 0 selects the check-list run and every other value the fetch; a request of the
        // wrong subtype throws ClassCastException here, outside both methods' try blocks.
        switch (type) {
            case 0:
                performCheckListTask(loader, (CheckResourceRequest) request);
                return;
            default:
                performFetchSpecifiedTask(loader, (FetchResourceRequest) request);
        }
    }
}
