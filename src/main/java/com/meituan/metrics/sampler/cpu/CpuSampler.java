/*
 * Accumulates CPU-usage readings for one page as a running mean and a peak, and serializes them as
 * two metrics tagged with the page name. Each addSample call folds one reading into averageCpu and
 * maxCpu and increments sampleCount. hasValue turns true once the mean is above zero, and
 * writeJson emits the avg and max entries with the same tags and the inherited timestamp.
 */
package com.meituan.metrics.sampler.cpu;

import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.metrics.sampler.MetricsSampler;
import com.meituan.metrics.util.ActivityUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CpuSampler extends MetricsSampler {

    public String pageName;
    /** The page information of the page sampled (LifecycleManager's). */
    public Object pageData;
    /** The page while it is sampled; cleared when the page ends. */
    public java.lang.ref.Reference pageRef;
    public double averageCpu;
    public double maxCpu;
    public int sampleCount;

    @Override
    public String getMetricName() {
        return "mobile.cpu.v2";
    }

    @Override
    public final double getValue() {
        return averageCpu;
    }

    @Override
    public final String getPageName() {
        return pageName;
    }

    @Override
    public final boolean hasValue() {
        return averageCpu > 0d;
    }

    public final void addSample(double cpu) {
        // Incremental mean with no list of readings kept: averageCpu 10 over 2 samples plus a
        // reading of 16 gives (10*2+16)/3 = 12. sampleCount must still hold the old count here,
        // which is why it is incremented afterwards.
        averageCpu = (averageCpu * sampleCount + cpu) / (sampleCount + 1);
        if (maxCpu < cpu) {
            maxCpu = cpu;
        }
        sampleCount += 1;

        MetricxLogs.getInstance().d("CpuEvent ", this.toString());
    }

    @Override
    public void writeJson(JSONObject param) throws JSONException {
        JSONArray arr = new JSONArray();

        JSONObject tags = new JSONObject();
        tags.put("pageName", pageName);
        arr.put(ActivityUtil.buildMetric("mobile.cpu.avg", numberFormat.format(averageCpu), tags, timestamp));
        arr.put(ActivityUtil.buildMetric("mobile.cpu.max", numberFormat.format(maxCpu), tags, timestamp));

        param.put("metrics", arr);
    }
}
