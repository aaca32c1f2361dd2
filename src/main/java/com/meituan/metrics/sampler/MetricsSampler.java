package com.meituan.metrics.sampler;

import com.meituan.metrics.model.MetricsRecord;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.Reference;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;

/**
 * One page's (or process's) sampled metric, as it is reported: the samplers fill it and write it
 * out as metric JSON. It is reported only when its page is enabled (status 2) and it holds a value.
 */
public abstract class MetricsSampler extends MetricsRecord {

    /** When the sample was taken, in ms. */
    public long timestamp = System.currentTimeMillis();
    /** Two decimals, no grouping, so values read back as numbers. */
    public final NumberFormat numberFormat;
    /** Page information reported with the metric. */
    public Map<String, Object> tags;
    /** How long the sample ran, in ns. */
    public long durationNanos;
    /** Frames counted before the sample started. */
    public int minFpsSamples;
    public String pageId;
    public String sourceId;
    /** The activity the sample belongs to. */
    public Reference activityRef;

    protected MetricsSampler() {
        // US locale keeps the decimal point a dot on every device. With grouping off, 1234.5678 is
        // written "1234.57", not "1,234.57".
        numberFormat = NumberFormat.getInstance(Locale.US);
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setGroupingUsed(false);
    }

    public abstract String getMetricName();

    public abstract double getValue();

    public abstract String getPageName();

    public abstract boolean hasValue();

    public abstract void writeJson(JSONObject param) throws JSONException;

    public boolean shouldReport() {
        // Without status 2 or a value, the sample is not reported.
        return status == 2 && hasValue();
    }

    /** The metric JSON it is reported as. */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        writeJson(json);
        return json;
    }

    /** The metric and page it is logged under. */
    public String getLabel() {
        // Example: metric "fps" on page "P" gives "fps@P".
        return getMetricName() + "@" + getPageName();
    }
}
