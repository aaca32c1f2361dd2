package com.meituan.android.common.sniffer;

import com.meituan.android.common.sniffer.bean.Message;
import com.meituan.android.common.sniffer.util.GsonProvider;

import java.util.HashMap;

/**
 * Hands a built report to the installed reporter: the extras go as the report's log, and the
 * custom fields with the weight, the wrong flag and its trace time as its extras.
 */
public final class ReportDispatcher {
    private ReportDispatcher() {
    }

    public static void dispatch(Message message) {
        // Custom fields go in first, so weight, wrong and traceTime overwrite any custom field
        // with the same name.
        HashMap extras = new HashMap();
        if (message.customFieldMap != null) {
            extras.putAll(message.customFieldMap);
        }
        extras.put("weight", message.weight);
        extras.put("wrong", message.wrong);
        extras.put("traceTime", message.traceTime);
        // Null exts send an empty log rather than the text "null".
        String log = message.exts == null ? "" : GsonProvider.getGson().toJson(message.exts);
        ReporterProxy.INSTANCE.report(message.business, message.module, message.type, message.describe, log, extras);
    }
}
