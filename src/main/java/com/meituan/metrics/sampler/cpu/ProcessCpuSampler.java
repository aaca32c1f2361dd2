/*
 * Process-wide variant of CpuSampler that reports only the running average, under its own metric
 * name and tagged with the process name instead of a page name. The parent still tracks the
 * maximum, but this writeJson never writes it.
 */
package com.meituan.metrics.sampler.cpu;

import com.meituan.metrics.util.ActivityUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProcessCpuSampler extends CpuSampler {
    public final String processName;

    public ProcessCpuSampler(String processName) {
        this.processName = processName;
    }

    @Override
    public final String getMetricName() {
        return "mobile.process.cpu";
    }

    @Override
    public final void writeJson(JSONObject param) throws JSONException {
        final JSONArray arr = new JSONArray();
        final JSONObject tags = new JSONObject();
        tags.put("processName", processName);

        arr.put(ActivityUtil.buildMetric(getMetricName(), numberFormat.format(averageCpu), tags, timestamp));

        param.put("metrics", arr);
    }
}
