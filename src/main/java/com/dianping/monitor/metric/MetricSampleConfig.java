/*
 * Loads per-id sample rates from a JSON array stored in the log-report switcher preferences and
 * answers rate lookups, with each fraction scaled by 1000. The strategies field does double duty:
 * after loadConfig it holds the last parsed JSON text, which lets unchanged text skip reparsing,
 * while findStrategy only matches when it holds an ArrayList of TrafficStrategy. getSampleRate
 * prefers the Horn switch cache when MonitorConfig2.switchEnabled is set, and otherwise loads the
 * preference-backed map lazily. Lookups ignore case because ids are lowercased both when stored
 * and when queried.
 */
package com.dianping.monitor.metric;

import android.text.TextUtils;

import com.dianping.logreportswitcher.LogReportGlobals;
import com.dianping.logreportswitcher.utils.LogReportUtils;
import com.dianping.monitor.MonitorConfig2;
import com.meituan.android.common.locate.repo.request.LogUtils;
import com.sankuai.meituan.trafficcontroller.bean.TrafficStrategy;
import com.sankuai.meituan.trafficcontroller.manager.StrategyState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MetricSampleConfig {
    public static volatile MetricSampleConfig INSTANCE = null;
    private static final String METRIC_SAMPLE_CONFIG_KEY = "metric_sample_config_key";
    public volatile HashMap sampleRates;
    public volatile Serializable strategies;
    private final HashMap strategyStates = new HashMap();

    public MetricSampleConfig() {
    }

    /**
     * Double-checked lazy creation; INSTANCE is volatile, so a thread that passes the outer check
     * sees a fully built object.
     */
    public static MetricSampleConfig getInstance() {
        if (INSTANCE == null) {
            synchronized (MetricSampleConfig.class) {
                if (INSTANCE == null) {
                    MetricSampleConfig msc = new MetricSampleConfig();
                    // Starting as an empty string lets loadConfig cast and compare it on the first
                    // call, so any non-empty preference counts as new.
                    msc.strategies = "";
                    INSTANCE = msc;
                }
            }
        }
        return INSTANCE;
    }

    public void loadConfig() {
        // Throws if the switcher's store is missing.
        LogReportGlobals.state.getClass();
        String keyFrequency = LogReportUtils.getPref(METRIC_SAMPLE_CONFIG_KEY);
        // Skips parsing when the preference is empty or identical to the last parsed text, so
        // repeated calls cost only a preference read.
        if (!TextUtils.isEmpty(keyFrequency) && !((String) this.strategies).equals(keyFrequency)) {
            try {
                JSONArray array = new JSONArray(keyFrequency);
                HashMap rates = new HashMap();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    if (obj != null) {
                        String id = obj.optString("id");
                        // The fraction becomes a per-mille integer: 0.25 gives 250. A missing or
                        // non-numeric sample yields NaN, and casting NaN to int gives 0.
                        int rate = (int) (obj.optDouble("sample") * 1000.0d);
                        if (!TextUtils.isEmpty(id)) {
                            // A later entry with the same id, in any case, overwrites an earlier
                            // one.
                            rates.put(id.toLowerCase(), rate);
                        }
                    }
                }
                // The new map is swapped in whole. On a parse error, both fields keep their
                // previous values and the error is only logged.
                this.sampleRates = rates;
                this.strategies = keyFrequency;
            } catch (Throwable th) {
                LogUtils.logError(th);
            }
        }
    }

    /**
     * Returns the state for the first strategy whose url prefix matches, creating and caching it
     * in strategyStates on first use.
     */
    public StrategyState findStrategy(String url) {
        if (TextUtils.isEmpty(url) || this.strategies == null) {
            return null;
        }
        if (!(this.strategies instanceof ArrayList) || ((ArrayList) this.strategies).isEmpty()) {
            return null;
        }
        for (TrafficStrategy trafficStrategy : (ArrayList<TrafficStrategy>) (ArrayList) this.strategies) {
            if (trafficStrategy != null && trafficStrategy.urls != null) {
                for (String str : trafficStrategy.urls) {
                    // Strategies and their prefixes are tried in list order, so with prefixes "/a"
                    // then "/ab", the url "/abc" matches "/a".
                    if (!TextUtils.isEmpty(str) && url.startsWith(str)) {
                        // Reuses the state cached under the matched prefix, so repeated lookups
                        // for urls with that prefix return the same object.
                        StrategyState trafficStrategy2 = (StrategyState) this.strategyStates.get(str);
                        if (trafficStrategy2 == null) {
                            trafficStrategy2 = new StrategyState();
                            trafficStrategy2.strategy = trafficStrategy;
                            this.strategyStates.put(str, trafficStrategy2);
                        }
                        return trafficStrategy2;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the per-mille rate for id, or -1 when id is null, no map is available or the id is
     * absent.
     */
    public int getSampleRate(String id) {
        Map rates;
        if (id == null) {
            return -1;
        }
        MonitorConfig2.initHornConfig();
        // When the Horn switch is on, its cache replaces the preference map entirely and
        // loadConfig is not consulted.
        if (MonitorConfig2.switchEnabled) {
            MonitorConfig2.initHornConfig();
            rates = MonitorConfig2.switchCache;
        } else {
            rates = this.sampleRates;
            // Loads on first lookup. If the preference is empty or unparsable, the map stays null,
            // -1 is returned and the load is tried again on the next call.
            if (rates == null) {
                loadConfig();
                rates = this.sampleRates;
            }
        }
        if (rates != null) {
            Integer rate = (Integer) rates.get(id.toLowerCase());
            if (rate != null) {
                return rate.intValue();
            }
        }
        return -1;
    }
}
