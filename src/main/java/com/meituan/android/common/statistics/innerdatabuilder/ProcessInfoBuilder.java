/*
 * Moves process details from an event's val_lab into its val object: an Integer from_child_proc is
 * copied as is, a String process becomes pn, and a String mreq_id moves to the event's top level.
 * If pn is still absent, the current process name fills it. Events from a non-main process also
 * get from_independent_sub_process set to 1.
 */
package com.meituan.android.common.statistics.innerdatabuilder;

import android.content.Context;

import com.sankuai.common.utils.ProcessUtils;

import org.json.JSONObject;

public class ProcessInfoBuilder extends BaseBuilder {

    @Override
    public void onProcessData(Context context, JSONObject dataJSON, JSONObject valJSON,
                              JSONObject valLabJSON, long timestamp) {
        if (valJSON != null) {
            // Any JSON failure silently ends the remaining steps, and earlier puts stay in place.
            try {
                // val_lab is read from dataJSON itself, not from the valLabJSON argument.
                JSONObject valLab = dataJSON.optJSONObject("val_lab");
                if (valLab != null) {
                    // remove() takes each key out of val_lab, so it is reported only in its new
                    // place, and a value of the wrong type is dropped entirely.
                    Object fromChildProc = valLab.remove("from_child_proc");
                    if (fromChildProc instanceof Integer) {
                        valJSON.put("from_child_proc", fromChildProc);
                    }
                    Object pn = valLab.remove("process");
                    if (pn instanceof String) {
                        valJSON.put("pn", pn);
                    }
                    Object mreqId = valLab.remove("mreq_id");
                    if (mreqId instanceof String) {
                        dataJSON.put("mreq_id", mreqId);
                    }
                }

                if (!valJSON.has("pn")) {
                    valJSON.put("pn", ProcessUtils.getCurrentProcessName(context));
                }

                // 非主进程统一打上 from_independent_sub_process=1 标识
                if (!ProcessUtils.isMainProcess(context)) {
                    valJSON.put("from_independent_sub_process", 1);
                }
            } catch (Exception ignore) {

            }
        }
    }

    @Override
    public boolean checkIfNeedReport() {
        return BaseBuilder.mNeedReport;
    }

    public static class SingletonHolder {
        /**
         * The holder class creates the single shared instance on the first getInstance() call.
         */
        private static final ProcessInfoBuilder INSTANCE = new ProcessInfoBuilder();

        private SingletonHolder() {
        }
    }

    public static ProcessInfoBuilder getInstance() {
        return ProcessInfoBuilder.SingletonHolder.INSTANCE;
    }
}
