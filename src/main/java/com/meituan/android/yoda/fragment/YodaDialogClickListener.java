/*
 * Handles clicks on two controls of a YodaKNBDialogFragment, chosen by the type code. For type 0
 * it reads the shared config to decide whether to report a click event carrying recent
 * accelerometer and gyroscope samples, then posts a delayed task to the fragment's handler. Any
 * other type logs the click and forwards it to the activity as a back press.
 */
package com.meituan.android.yoda.fragment;

import android.view.View;

import com.meituan.android.common.kitefly.ActionTask;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.yoda.horn.YodaHornConfig;
import com.meituan.android.yoda.horn.YodaHornConfigManager;
import com.meituan.android.yoda.model.behavior.tool.SensorProbeCollector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class YodaDialogClickListener implements View.OnClickListener {
  public final YodaKNBDialogFragment fragment;
  public final int type;

  public YodaDialogClickListener(YodaKNBDialogFragment f, int i) {
    this.type = i;
    this.fragment = f;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View v) {
    switch (this.type) {
      case 0:
        YodaHornConfigManager hornManager = YodaHornConfigManager.getInstance();
        boolean monitorUploadEnable;
        // The config is read while holding the manager's monitor, and when no config is loaded
        // yet, reporting defaults to on.
        synchronized (hornManager) {
          YodaHornConfig config = (YodaHornConfig) hornManager.config;
          if (config != null) {
            monitorUploadEnable = config.monitorUploadEnable;
          } else {
            monitorUploadEnable = true;
          }
        }
        if (monitorUploadEnable) {
            SensorProbeCollector collector = SensorProbeCollector.getInstance();
            org.slf4j.helpers.h.v("SensorProbeCollector", "getBioProbeSensorInfoWhenClosing");
            ArrayList accData = (ArrayList) collector.accelerometerData;
            ArrayList gyrData = (ArrayList) collector.gyroscopeData;
            String pageBio;
            // With both sample lists empty, the report carries an empty string rather than a JSON
            // object; if only one is empty, it appears as an empty array.
            if (accData.size() == 0 && gyrData.size() == 0) {
              pageBio = "";
            } else {
              // keep only the latest 100 samples of each sensor
              List accList = accData.subList(accData.size() - 100 >= 0 ? accData.size() - 100 : 0, accData.size());
              // For 250 samples the start index is 150, keeping indices 150 to 249; for 40 samples
              // it is clamped to 0 and all 40 are kept.
              List gyrList = gyrData.subList(gyrData.size() - 100 >= 0 ? gyrData.size() - 100 : 0, gyrData.size());
              // The arrays come from each list's toString, so the report is valid JSON only as far
              // as the sample objects print that way.
              pageBio = "{\"acc\":" + accList.toString() + ",\"gyr\":" + gyrList.toString() + "}";
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("requestCode", this.fragment.requestCode);
            map.put("pageBio", pageBio);
            Statistics.getChannel("techportal").writeModelClick((String) this.fragment.pageInfo.pageId, "b_techportal_byumvu6q_mc", map, "c_techportal_s7sb07hc");
        }
        YodaKNBDialogFragment dialogFragment = this.fragment;
        String requestCode = dialogFragment.requestCode;
        // The task runs 500 ms later on the fragment's handler, using the request code read at
        // click time.
        dialogFragment.handler.postDelayed(new ActionTask(19, dialogFragment, requestCode), 500L);
        return;
      default:
        final YodaKNBDialogFragment yodaKNBDialogFragment = this.fragment;
        org.slf4j.helpers.h.v(yodaKNBDialogFragment.logTag, "initializeOldKNB, LLButtonClick.");
        // The fragment must be attached here, since the activity comes from getActivity().
        yodaKNBDialogFragment.getActivity().onBackPressed();
        return;
    }
  }
}
