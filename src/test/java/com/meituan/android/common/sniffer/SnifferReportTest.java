package com.meituan.android.common.sniffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.meituan.android.common.metricx.MetricxSettings;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import collector.MonitorCollector;

/** Anomalies go through the reporter proxy to the collector in one batch; a disabled reporter sends nothing. */
@RunWith(RobolectricTestRunner.class)
public class SnifferReportTest {

    @Test
    public void reportsReachTheCollectorInOneBatch() throws Exception {
        // Try-with-resources closes the collector even when an assertion fails. The property
        // points the reporter's uploads at it.
        try (MonitorCollector collector = new MonitorCollector()) {
            System.setProperty(MetricxSettings.COLLECTOR_PROPERTY, collector.url());
            // The proxy's delegate is static, so the old one is put back in finally and later
            // tests see the default reporter.
            SnifferReporter2 previous = ReporterProxy.delegate;
            SnifferReporter reporter = new SnifferReporter();
            // The class comment's rule: a reporter that is not enabled sends nothing.
            reporter.enabled = true;
            // Custom fields are merged into each report's extras, as the first event's extras
            // show.
            reporter.customFields.put("app", "alvevex");
            ReporterProxy.delegate = reporter;
            try {
                // The static call and the proxy call both end at the installed delegate: one
                // carries a duration of 12, the other extras.
                SnifferReporter.report("biz_passport", "login", "success", "", 12L);
                HashMap extras = new HashMap();
                extras.put("code", 401);
                ReporterProxy.INSTANCE.report("biz_passport", "login", "fail", "", "bad ticket", extras);
                // Both reports arrive in one post as a JSON array of two, in call order. await
                // gives up after 3000 ms.
                JSONArray batch = new JSONArray(collector.await("/sniffer", 3000).body);
                assertEquals(2, batch.length());
                JSONObject first = batch.getJSONObject(0);
                assertEquals(12L, first.getLong("duration"));
                assertEquals("alvevex", first.getJSONObject("extras").getString("app"));
                assertEquals(401, batch.getJSONObject(1).getJSONObject("extras").getInt("code"));
            } finally {
                ReporterProxy.delegate = previous;
                System.clearProperty(MetricxSettings.COLLECTOR_PROPERTY);
            }
        }
    }

    @Test
    public void skyeyeBusinessEventsAreReportedAsAnomalies() throws Exception {
        try (MonitorCollector collector = new MonitorCollector()) {
            System.setProperty(MetricxSettings.COLLECTOR_PROPERTY, collector.url());
            SnifferReporter2 previous = ReporterProxy.delegate;
            SnifferReporter reporter = new SnifferReporter();
            reporter.enabled = true;
            ReporterProxy.delegate = reporter;
            try {
                HashMap info = new HashMap();
                info.put("source", "sms");
                // A skyeye event is reported with the module "skyeye_" plus its first argument,
                // and with the report type and business info inside a JSON string log.
                SkyeyeConfig.reportSuccess("account_login", "account_login_success", info);
                JSONObject event = new JSONArray(collector.await("/sniffer", 3000).body).getJSONObject(0);
                assertEquals("skyeye_account_login", event.getString("module"));
                JSONObject log = new JSONObject(event.getString("log"));
                assertEquals("account_login_success", log.getString("reportType"));
                assertEquals("sms", log.getJSONObject("businessInfo").getString("source"));
            } finally {
                ReporterProxy.delegate = previous;
                System.clearProperty(MetricxSettings.COLLECTOR_PROPERTY);
            }
        }
    }

    @Test
    public void pushedConfigExcludesModulesAndIndexesHttpCommands() {
        HashMap local = new HashMap();
        // Exclude configs are keyed by module, monitor configs by methodNumber, and http commands
        // by their module.
        SnifferConfigManager.applyConfig(true, "{\"enabled\":true,"
                + "\"excludeConfigs\":[{\"module\":\"login\",\"type\":\"fail\",\"methodNumber\":\"m1\"}],"
                + "\"monitorConfigs\":[{\"methodNumber\":\"m1\",\"commandList\":["
                + "{\"commandId\":\"http\",\"module\":\"api\"},{\"commandId\":\"normal\",\"module\":\"login\",\"type\":\"fail\"}]}]}",
                local);
        assertEquals("fail", ((com.meituan.android.common.sniffer.bean.ExcludeConfig) SnifferConfigManager.excludeConfigMap.get("login")).type);
        assertEquals(2, ((com.meituan.android.common.sniffer.bean.MonitorConfig) SnifferConfigManager.monitorConfigMap.get("m1")).commandList.size());
        assertEquals(com.meituan.android.common.sniffer.bean.MonitorConfig.HttpCommand.class, SnifferConfigManager.httpCommandMap.get("api").getClass());
        // A pushed config with enabled false turns the manager off. The flag is static, so it is
        // set back to true for later tests.
        SnifferConfigManager.applyConfig(true, "{\"enabled\":false}", new HashMap());
        assertEquals(false, SnifferConfigManager.enabled);
        SnifferConfigManager.enabled = true;
    }

    @Test
    public void theDefaultReporterIsOffUntilOneIsInstalled() throws Exception {
        try (MonitorCollector collector = new MonitorCollector()) {
            System.setProperty(MetricxSettings.COLLECTOR_PROPERTY, collector.url());
            // No delegate is installed here, so the default proxy must send nothing. A null from
            // await means the 800 ms passed with no post.
            ReporterProxy.INSTANCE.reportDuration("biz", "m", "t", "", 1L);
            assertNull(collector.await("/sniffer", 800));
        } finally {
            System.clearProperty(MetricxSettings.COLLECTOR_PROPERTY);
        }
    }
}
