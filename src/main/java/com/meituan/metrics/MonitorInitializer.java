/*
 * Runs three setup steps in a fixed order when the load callback fires: IO monitoring, socket
 * monitoring, then the patron step. Each step reads its cached Horn config string, registers a
 * ConfigChangeHandler for the same key, and parses the JSON with a default for each missing key.
 * The IO step fills an IoMonitorCallback, hands it to IOMonitorPlugin, loads the native library
 * once through MonitorCore, then calls NativeHelper.startIoMonitor with a packed options value and
 * the ignore paths. The patron step fills a MonitorFallbackCallback and calls Patrons initialize
 * behind a static flag.
 */
package com.meituan.metrics;

import android.os.Build;
import android.text.TextUtils;

import androidx.compose.foundation.gestures.l1;

import com.dianping.networklog.Logan;
import com.meituan.android.common.horn.ConfigChangeHandler;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.loader.LoadCallback;
import com.meituan.metrics.callback.IoMonitorCallback;
import com.meituan.metrics.callback.MonitorFallbackCallback;
import com.meituan.miscmonitor.IOMonitorPlugin;
import com.meituan.miscmonitor.PatronsHolder;
import com.meituan.miscmonitor.SockMonitorPlugin;
import com.meituan.miscmonitor.monitor.MonitorCore;
import com.meituan.miscmonitor.monitor.NativeHelper;
import com.meituan.miscmonitor.monitor.Patrons;
import com.meituan.miscmonitor.util.InternalSoLoader;
import com.sankuai.common.utils.ProcessUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MonitorInitializer implements LoadCallback {
    public final OperatorFactory module;

    public MonitorInitializer(OperatorFactory module) {
        this.module = module;
    }

    @Override
    public final void onLoad() {
        // Calling getClass on module throws NullPointerException if it is null, so a non-null
        // module is required before anything runs.
        module.getClass();
        IoMonitorCallback callback = new IoMonitorCallback();
        callback.monitorTarget = new ArrayList<>();
        String metrics_io_monitor = Horn.accessCache("metrics_io_monitor");
        Horn.register("metrics_io_monitor", new ConfigChangeHandler(6));
        // A literal "null" string is treated like an empty one: nothing is parsed, and the
        // callback keeps its defaults along with an empty target list.
        boolean equals = "null".equals(metrics_io_monitor);
        if (!equals && !TextUtils.isEmpty(metrics_io_monitor)) {
            JSONArray optJSONArray = null;
            // Fields are assigned one by one, so if parsing fails partway, those set earlier keep
            // their parsed values; report_num is read but not kept.
            try {
                JSONObject jSONObject = new JSONObject(metrics_io_monitor);
                callback.enabled = jSONObject.optBoolean("enable", false);
                callback.initRequired = jSONObject.optBoolean("main_process", true);
                callback.minCount = jSONObject.optInt("java_trace_sample", 0);
                callback.maxCount = jSONObject.optInt("native_trace_sample", 0);
                jSONObject.optInt("report_num", 2);
                optJSONArray = jSONObject.optJSONArray("ignore_path");
                callback.hasCallback = jSONObject.optBoolean("need_report_trace", false);
            } catch (Throwable th) {
                Logan.w("[MetricsIOMonitorCallback.initHorn] " + th.getMessage(), 3);
            }
            // Each ignore_path element is added through optString; the list stays empty when the
            // key is missing or parsing failed before reaching it.
            if (optJSONArray != null && optJSONArray.length() > 0) {
                for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
                    ((ArrayList<String>) callback.monitorTarget).add(optJSONArray.optString(i2));
                }
            }
        } else {
            Logan.w("[MetricsIOMonitorCallback.initHorn] Empty Config, Return!", 3);
        }
        final IOMonitorPlugin instance = IOMonitorPlugin.getInstance();
        instance.getClass();
        // The callback is attached before init and start because both read it back from the
        // plugin.
        instance.callback = callback;
        boolean allowed = callback.shouldLoad();
        String[] strArr = IOMonitorPlugin.tags;
        if (!allowed) {
            Logan.w("[IOMonitorPlugin.init] Not Enable", 3, strArr);
        } else {
            // The check below lets init go ahead for any maker or brand other than Nubia, with
            // Huawei or Honor makers passing only when SDK_INT is not 31.
            String manufacturer = Build.MANUFACTURER;
            // Nubia devices are skipped, Huawei and Honor only on API 31
            if (!"nubia".equalsIgnoreCase(manufacturer) && !"nubia".equalsIgnoreCase(Build.BRAND)
                    && (!"huawei".equalsIgnoreCase(manufacturer) && !"honor".equalsIgnoreCase(manufacturer) || Build.VERSION.SDK_INT != 31)) {
                MonitorCore instance2 = MonitorCore.getInstance();
                final IoMonitorCallback iOMonitorCallback = instance.callback;
                boolean isInit;
                // MonitorCore keeps its own initialized flag, so the library is loaded only once.
                // Any later pass takes this branch and reports true even if the first load failed,
                // which leaves soLoadSuccess as the guard checked at start.
                if (instance2.initialized) {
                    _COROUTINE.a.K(4, "Metrics.IOMonitor", "Has Init Before.");
                    isInit = true;
                } else {
                    instance2.soLoadSuccess = InternalSoLoader.loadSo(iOMonitorCallback);
                    // Marked initialized whether or not the load succeeded, so a failed load is
                    // not retried here.
                    instance2.initialized = true;
                    _COROUTINE.a.K(4, "Metrics.IOMonitor", "Init Success.");
                    isInit = instance2.soLoadSuccess;
                }
                instance.initialized = isInit;
                Logan.w("[IOMonitorPlugin.init] Init Result: " + instance.initialized, 3, strArr);
            }
        }
        final IOMonitorPlugin instance3 = IOMonitorPlugin.getInstance();
        if (!instance3.initialized) {
            Logan.w("[IOMonitorPlugin.start] Please Init First", 3, strArr);
        } else if (instance3.callback.shouldLoad()) {
            MonitorCore instance4 = MonitorCore.getInstance();
            l1 lVar = new l1(6, false);
            // Worked example for the value built below: a java sample of 30 gives 0x1E|0x80 =
            // 0x9E, a native sample of 5 adds 0x500|0x8000 for 0x859E, and trace reporting on adds
            // 0x10000 for 0x1859E.
            lVar.b = 0L;
            // bits 0-6: java trace sample, bit 7: java sample set
            int i2 = instance3.callback.minCount;
            // A value outside 0..100, such as -1 or 150, leaves both its seven bits and its set
            // bit clear; for values in range, the 0x7f mask changes nothing, since 100 fits in
            // seven bits.
            if (i2 >= 0 && i2 <= 100) {
                lVar.b = i2 & 0x7f | lVar.b | 0x80L;
            }
            // bits 8-14: native trace sample, bit 15: native sample set
            int i3 = instance3.callback.maxCount;
            if (i3 >= 0 && i3 <= 100) {
                lVar.b = lVar.b | (i3 & 0x7f) << 8 | 0x8000L;
            }
            // bit 16: report trace
            boolean needReportTrace = instance3.callback.hasCallback;
            lVar.b |= needReportTrace ? 65536L : 0L;
            String[] strArr2 = ((ArrayList<String>) instance3.callback.monitorTarget).toArray(new String[0]);
            lVar.c = strArr2 == null ? new String[0] : strArr2;
            // Start is serialized on the MonitorCore instance and goes ahead only when init ran,
            // the library loaded, and no earlier start finished.
            synchronized (instance4) {
                boolean wasInitialized = instance4.initialized;
                if (wasInitialized && !instance4.started && instance4.soLoadSuccess) {
                    try {
                        NativeHelper.pendingConfig = lVar;
                        if (!wasInitialized) {
                            _COROUTINE.a.K(4, "Metrics.IOMonitor", "Not Init");
                        } else {
                            _COROUTINE.a.K(4, "Metrics.IOMonitor", "realStart succeed");
                            NativeHelper.startIoMonitor();
                        }
                        // started is set only after startIoMonitor returns; if it throws, the flag
                        // stays false and a later pass can try again.
                        instance4.started = true;
                    } catch (Throwable th2) {
                        _COROUTINE.a.D("Metrics.IOMonitor", "start", th2);
                    }
                } else {
                    _COROUTINE.a.K(4, "Metrics.IOMonitor",
                            "Can't Start isInit:" + instance4.initialized + ", isStart:" + instance4.started + " soLoadSuccess:" + instance4.soLoadSuccess);
                }
            }
            Logan.w("[IOMonitorPlugin.start] Start End", 3);
        } else {
            Logan.w("[IOMonitorPlugin.start] Not Enable, return", 3);
        }
        module.getClass();
        final String metrics_socket = Horn.accessCache("metrics_socket");
        Horn.register("metrics_socket", new ConfigChangeHandler(8));
        boolean socketMainProcess;
        if (!"null".equals(metrics_socket) && !TextUtils.isEmpty(metrics_socket)) {
            // Starts false, so a parse failure, like a missing config, leaves the main-process
            // requirement off; sample and report_num are read but not kept.
            socketMainProcess = false;
            try {
                JSONObject jSONObject = new JSONObject(metrics_socket);
                jSONObject.optInt("sample", 0);
                socketMainProcess = jSONObject.optBoolean("main_process", true);
                jSONObject.optInt("report_num", 0);
            } catch (Throwable th) {
                _COROUTINE.a.D("Metrics.SockMonitor", "initHorn", th);
            }
        } else {
            _COROUTINE.a.K(4, "Metrics.SockMonitor", "Empty Config, Return!");
            socketMainProcess = false;
        }
        SockMonitorPlugin.getInstance().getClass();
        if (!ProcessUtils.is64Bit()) {
            _COROUTINE.a.K(4, "Metrics.SockMonitor", "not 64 bit, return!");
        } else if (socketMainProcess) {
            MetricsRuntime.getInstance().getClass();
            System.out.println("MetricsRuntime Must Init Before application() Is Called!");
            if (!ProcessUtils.isMainProcess(null)) {
                _COROUTINE.a.K(4, "Metrics.SockMonitor", "not main process, return!");
            }
        }
        _COROUTINE.a.K(4, "Metrics.SockMonitor", "Not Enable, return");
        SockMonitorPlugin.getInstance().getClass();
        _COROUTINE.a.K(4, "Metrics.SockMonitor", "Not Init, Can't Start");
        module.getClass();
        final MonitorFallbackCallback monitorFallbackCallback = new MonitorFallbackCallback();
        String metrics_patron = Horn.accessCache("metrics_patron");
        // The patron handler registration also passes the device maker under the key
        // "manufacture".
        HashMap<String, Object> hashMap = new HashMap<>();
        String str = Build.MANUFACTURER;
        hashMap.put("manufacture", str);
        _COROUTINE.a.K(3, "Metrics.Patron", "manufacture: " + str);
        Horn.register("metrics_patron", new ConfigChangeHandler(7), hashMap);
        if (!"null".equals(metrics_patron) && !TextUtils.isEmpty(metrics_patron)) {
            // Missing keys take the defaults given, such as 1.0 for shrink_threshold and
            // Integer.MAX_VALUE for check_period. On a parse error, fields assigned before the
            // failure keep their values and the rest keep the callback's own defaults.
            try {
                JSONObject jSONObject = new JSONObject(metrics_patron);
                monitorFallbackCallback.enabledFlag = jSONObject.optBoolean("enable", false);
                monitorFallbackCallback.reportFlag = jSONObject.optBoolean("auto", false);
                monitorFallbackCallback.ready = jSONObject.optBoolean("main_process", true);
                monitorFallbackCallback.sampleRate = (float) jSONObject.optDouble("shrink_threshold", 1.0d);
                monitorFallbackCallback.threshold = jSONObject.optInt("shrink_step", 0);
                monitorFallbackCallback.limit = jSONObject.optInt("check_period", Integer.MAX_VALUE);
                monitorFallbackCallback.interval = jSONObject.optInt("lower_limit", 0);
            } catch (Throwable th) {
                _COROUTINE.a.D("Metrics.Patron", "initHorn", th);
            }
        } else {
            _COROUTINE.a.K(4, "Metrics.Patron", "Empty Config, Return!");
        }
        // Lazily creates the shared PatronsHolder under the class lock, so concurrent callers
        // create only one.
        if (PatronsHolder.instance == null) {
            synchronized (PatronsHolder.class) {
                if (PatronsHolder.instance == null) {
                    PatronsHolder.instance = new PatronsHolder(0);
                }
            }
        }
        PatronsHolder.instance.getClass();
        // Patron setup runs only in non-64-bit processes; with main_process true it also needs the
        // main process, and in every case enable must be true. For example, a 32-bit worker
        // process with main_process false and enable true still initializes.
        if (!PatronsHolder.initialized) {
            boolean patronEnabled = false;
            if (ProcessUtils.is64Bit()) {
                _COROUTINE.a.K(4, "Metrics.Patron", "64 bit, return!");
            } else if (monitorFallbackCallback.ready) {
                MetricsRuntime.getInstance().getClass();
                System.out.println("MetricsRuntime Must Init Before application() Is Called!");
                if (!ProcessUtils.isMainProcess(null)) {
                    _COROUTINE.a.K(4, "Metrics.Patron", "not main process, return!");
                } else {
                    patronEnabled = monitorFallbackCallback.enabledFlag;
                }
            } else {
                patronEnabled = monitorFallbackCallback.enabledFlag;
            }
            if (!patronEnabled) {
                _COROUTINE.a.K(4, "Metrics.Patron", "not enable,return");
            } else {
                _COROUTINE.a.K(4, "Metrics.Patron", "init res: " + Patrons.getInstance().initialize(monitorFallbackCallback));
                // Set after initialize returns, whatever its result, so later passes skip patron
                // setup; a disabled pass leaves it false, so a later onLoad evaluates the config
                // again.
                PatronsHolder.initialized = true;
            }
        }
    }
}
