/*
 * Runs one-time network start-up work in a fixed order, sharing state through the ConfigManager
 * and NVGlobal singletons. It turns off local debug, then starts NVLinker in the main process
 * only. If no "networkconfig" preference is stored yet, it seeds one from the bundled
 * "shark_config" asset after checking its signature. It then starts Logan and TunnelManager in
 * every process. Last, in the main process only, it schedules the Shark monitor when
 * MonitorConfig2 enables it. Failures while reading the asset are printed and swallowed, so the
 * later steps still run.
 */
package com.dianping.nvnetwork;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import com.dianping.logreportswitcher.utils.LogReportUtils;
import com.dianping.networklog.Logan;
import com.dianping.nvnetwork.shark.monitor.MonitorConfig2;
import com.dianping.nvnetwork.shark.monitor.SharkMonitor;
import com.dianping.nvnetwork.tunnel.TunnelManager;
import com.dianping.nvnetwork.util.ThreadUtil;
import com.sankuai.meituan.location.collector.utils.TaskRunnable;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

import dianping.com.nvlinker.NVLinker;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class InitTask implements Runnable {

    @Override
    public final void run() {
        // Local debug is only ever switched off here, never on, so a debug flag left over from
        // before does not survive start-up.
        if (ConfigManager.getInstance().localDebug) {
            ConfigManager.getInstance().setLocalDebug(false);
        }
        // Computed once and reused for both main-process-only steps, NVLinker here and the monitor
        // further down.
        boolean isMainProcess = LogReportUtils.isMainProcess(NVGlobal.context());
        if (isMainProcess) {
            NVLinker.init();
        }
        ConfigManager configManager = ConfigManager.getInstance();
        Context context = NVGlobal.context;
        // The bundled config is read only after NVGlobal has been initialised, since the
        // preferences it checks come from NVGlobal.
        if (NVGlobal.isInit()) {
            try {
                SharedPreferences sharedPreferences = NVGlobal.sharedPreferences();
                if (sharedPreferences != null) {
                    InputStream inputStream = null;
                    // A non-empty stored config wins, so the asset only seeds the first run; a
                    // missing context also skips the asset.
                    if (TextUtils.isEmpty(sharedPreferences.getString("networkconfig", null)) && context != null) {
                        try {
                            inputStream = context.getResources().getAssets().open("shark_config");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (inputStream != null) {
                            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                            byte[] buffer = new byte[1024];
                            try {
                                while (true) {
                                    int read = inputStream.read(buffer);
                                    // A negative count marks the end of the stream; each chunk of
                                    // up to 1024 bytes is copied into the output stream.
                                    if (read < 0) {
                                        break;
                                    }
                                    outputStream.write(buffer, 0, read);
                                }
                                byte[] data = outputStream.toByteArray();
                                // Layout: version byte 1, a 16-byte signature, then the encoded config.
                                if (!(data == null || data.length <= 17 || data[0] != (byte) 1)) {
                                    byte[] signature = new byte[16];
                                    System.arraycopy(data, 1, signature, 0, 16);
                                    byte[] payload = new byte[(data.length - 17)];
                                    System.arraycopy(data, 17, payload, 0, data.length - 17);
                                    byte[] decodeConfig = ConfigManager.decodeConfig(payload);
                                    // The signature is checked against the decoded bytes, not the
                                    // raw payload; on failure nothing is saved and the stored
                                    // config stays empty.
                                    if (ConfigManager.verifySignature(signature, decodeConfig)) {
                                        String config = new String(decodeConfig);
                                        configManager.saveNetConfig(config);
                                        configManager.logConfig(config, "readLocalNetConfig");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    // inputStream cannot be null here, since this block is only
                                    // reached when the open call returned a stream.
                                    inputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    outputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs whatever happened to the local config read above, with an ErrorResponseMapper built
        // from 3.
        Logan.init(NVGlobal.context, NVGlobal.appId, NVGlobal.appSource, NVGlobal.appVersion, new ErrorResponseMapper(3));
        TunnelManager.init();
        if (isMainProcess) {
            SharkMonitor monitor = SharkMonitor.getInstance(NVGlobal.context);
            String host = MonitorConfig2.getInstance().host;
            boolean enabled = MonitorConfig2.getInstance().enabled;
            SkyeyeConfig.log("TNNetMonitor", "enable: " + enabled);
            // compareAndSet lets only one caller flip started from false to true, so a second run
            // of this task does not schedule the monitor twice.
            if (enabled && monitor.started.compareAndSet(false, true)) {
                // The TaskRunnable wrapping the monitor is posted 3000 ms later on ThreadUtil's
                // looper, not run at once.
                new Handler(ThreadUtil.getLooper()).postDelayed(new TaskRunnable(10, monitor), 3000L);
            }
        }
    }
}
