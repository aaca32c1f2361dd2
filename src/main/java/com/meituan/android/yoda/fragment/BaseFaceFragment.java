package com.meituan.android.yoda.fragment;

import com.google.gson.JsonObject;
import com.meituan.android.yoda.monitor.report.MonitorReporter;

import java.util.Map;

/**
 * The face verification's page before the camera: the action and verification type it verifies
 * under (the face step is opened with them), and its action log.
 */
public class BaseFaceFragment extends YodaFragment {
    public String action;
    public int verifyType;

    /** Reports one action of the page with its fields. */
    public void logAction(Map<String, Object> fields) {
        // Each value is stored as its String.valueOf text, so a null value goes as "null" and
        // numbers go as strings.
        JsonObject details = new JsonObject();
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            details.addProperty(field.getKey(), String.valueOf(field.getValue()));
        }
        // Added after the caller's fields, so this replaces any "requestCode" the caller passed.
        details.addProperty("requestCode", requestCode);
        MonitorReporter.report("yoda_face_action", 0, getType(), details);
    }
}
