/*
 * Sends one background-termination report: run turns the JSON data into a map and logs it as a
 * Babel event. Any failure inside the reporting steps is caught and logged instead of thrown.
 */
package com.meituan.metrics;

import com.google.gson.Gson;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.KiteflyTypeToken;
import com.meituan.android.common.kitefly.Log;
import com.meituan.metrics.common.BgExceptionReporter;

import java.util.Map;

import org.json.JSONObject;

public final class ExceptionReportTask implements Runnable {

    public final BgExceptionReporter commonInfo;
    public final JSONObject data;

    public ExceptionReportTask(BgExceptionReporter commonInfo, JSONObject data) {
        this.commonInfo = commonInfo;
        this.data = data;
    }

    @Override
    public final void run() {
        try {
            // Timestamps are reformatted only when a reporter was given; data must be non-null,
            // otherwise toString throws and the catch below absorbs it.
            if (commonInfo != null) {
                BgExceptionReporter.formatTimestamps(data);
            }
            String statusLog = data.toString();
            // Parsing the string with the KiteflyTypeToken type turns the JSON into a Map, which
            // becomes the event's optional fields.
            Map<String, Object> stringObjectMap = new Gson().fromJson(statusLog, new KiteflyTypeToken().getType());
            Log.Builder builder = new Log.Builder("");
            builder.tag("backgroud_termination_exception")
                    .lv4LocalStatus(true)
                    .optional(stringObjectMap)
                    .generalChannelStatus(true);
            Babel.logEvent(builder.build());
            _COROUTINE.a.B("Metrics.BgExp", "report success: %s", statusLog);
        } catch (Throwable throwable) {
            // Catches Throwable, so even errors from Gson or Babel end here and do not propagate
            // out of run.
            _COROUTINE.a.K(3, "Metrics.BgExp", "report exception " + throwable.getMessage());
        }
    }
}
