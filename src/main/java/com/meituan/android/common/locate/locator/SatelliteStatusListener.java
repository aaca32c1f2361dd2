/*
 * Turns each GNSS satellite status update into positioning-quality signals for the shared
 * LocatorContext. When the user session flag is on, a first pass over satellites used in the fix
 * builds a signal-weighted sky vector and stores a quality score and its timestamp in the
 * context's PosQualityCalculator. A second pass counts GPS-constellation satellites that are seen,
 * used in the fix, and used with a strong signal. Those counts go to the context and to a GpsInfo,
 * and a 1-to-3 grade goes into bundle extras and onto the provider's last location before
 * registered GpsInfoListeners receive the GpsInfo. onStopped zeroes the counts and sets the last
 * location's grade to 1.
 */
package com.meituan.android.common.locate.locator;

import android.location.GnssStatus;
import android.location.Location;
import android.os.Bundle;

import com.meituan.android.common.locate.api.LocateStatistics;
import com.meituan.android.common.locate.controller.UserSessionConfig;
import com.meituan.android.common.locate.locator.trigger.GpsInfoListener;
import com.meituan.android.common.locate.platform.logs.LocateLogger;
import com.meituan.android.common.locate.posquality.PosQualityCalculator;
import com.meituan.android.common.locate.provider.GpsInfo;
import com.meituan.android.common.locate.provider.LocationProvider;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.sniffer.SnifferConfig;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;
import com.xiaomi.mipush.sdk.t;

import java.util.ArrayList;

public final class SatelliteStatusListener extends GnssStatus.Callback {

  public final LocatorContext locator;

  public SatelliteStatusListener(LocatorContext locator) {
    this.locator = locator;
  }

  @Override
  public final void onSatelliteStatusChanged(GnssStatus status) {
    super.onSatelliteStatusChanged(status);
    LocateStatistics.report("onSatelliteStatusChanged_sdk");
    if (SkyeyeConfig.enabled) {
      SnifferConfig.record(t.q(), "sniffer_module_perm_count", "onSatelliteStatusChanged", "", 1L);
    }
    // This location only carries the extras bundle built below and is not passed anywhere else in
    // this method.
    Location fixResulti = new Location("satellites");
    if (UserSessionConfig.getInstance().isSessionEnabledB()) {
      PosQualityCalculator posQualityCalculator = locator.posQuality;
      long time = System.currentTimeMillis();
      int total = status.getSatelliteCount();
      double posX = 0.0;
      double posY = 0.0;
      double SNR = 0.0;
      int satelliteCount = 0;
      int i = 0;
      while (i < total) {
        status.getElevationDegrees(i);
        status.getCn0DbHz(i);
        if (status.usedInFix(i)) {
          satelliteCount++;
          // Each used satellite adds a vector whose length is its Cn0 scaled by cos(elevation),
          // pointed along its azimuth; e.g. azimuth 90, elevation 0, Cn0 30 adds 0 to posX and 30
          // to posY, while a satellite straight overhead adds nothing.
          double azimuthRadian = status.getAzimuthDegrees(i) * Math.PI / 180.0;
          double elevationRadian = status.getElevationDegrees(i) * Math.PI / 180.0;
          double SNRCandidate = status.getCn0DbHz(i);
          double xyLength = SNRCandidate * Math.cos(elevationRadian);
          SNR += SNRCandidate;
          posX += xyLength * Math.cos(azimuthRadian);
          posY += xyLength * Math.sin(azimuthRadian);
        }
        i++;
      }
      // With zero used satellites, SNR stays 0, so the average and both ratios fall back to 0 with
      // no division; with only the satellite above, posYRatio is 30/30 = 1 and posXRatio is 0.
      double averageSNR = satelliteCount > 0 ? SNR / ((double)satelliteCount) : 0.0;
      double posXRatio = SNR != 0.0 ? posX / SNR : 0.0;
      double posYRatio = SNR != 0.0 ? posY / SNR : 0.0;
      // The score is stored in the altitude field, and the Y ratio is passed before the X ratio.
      posQualityCalculator.altitude = PosQualityCalculator.computeQualityScore(satelliteCount, averageSNR, posYRatio, posXRatio);
      posQualityCalculator.timeMillis = time;
    }

    int i = 0;
    int n = status.getSatelliteCount();
    // Unlike the first pass, this pass counts only the GPS constellation, so satellites from other
    // constellations never change these counts or the grade.
    int sumGine = 0, sumGineable = 0, sumGineSignalStrong = 0;
    while (i < n) {
      if (status.getConstellationType(i) == GnssStatus.CONSTELLATION_GPS) {
        sumGine++;
        LogUtils.d("SystemLocator Cn0DbHz: " + status.getCn0DbHz(i));
        if (status.usedInFix(i)) {
          LogUtils.d("SystemLocator usedInFix : " + i);
          sumGineable++;
          // 卫星信号强度 25 是阈值
          if (status.getCn0DbHz(i) > 25.0F) {
            sumGineSignalStrong++;
          }
        }
      }
      i++;
    }
    // gpsInfo is filled before the try, so listeners below still receive the counts even if
    // building the bundle throws.
    GpsInfo gpsInfo = new GpsInfo();
    gpsInfo.viewSatellites = sumGine;
    gpsInfo.usedSatellites = sumGineable;
    locator.viewSatellites = sumGine;
    locator.usedSatellites = sumGineable;
    locator.strongSatellites = sumGineSignalStrong;
    LogUtils.d("SystemLocator view satelites: " + sumGine + " used satelites: " + sumGineable);

    Bundle bundle = new Bundle();
    try {
      bundle.putSerializable("gpsInfo", gpsInfo);
      bundle.putInt("step", 3);
      bundle.putInt("type", 0);
      // Grade 1 means fewer than 4 used, grade 2 means at least 4 used but fewer than 4 above 25
      // dB-Hz, and grade 3 means 4 or more strong; e.g. 6 used with 3 strong gives 2.
      int gpsQuality;
      // 4颗以上可用信号才算一个合理定位
      if(sumGineable >= 4) {
        // 强信号的卫星不足4颗
        if(sumGineSignalStrong < 4) {
          gpsQuality = 2;
        } else {
          gpsQuality = 3;
        }
      } else {
        // 否则处于异常状态
        gpsQuality = 1;
      }
      bundle.putInt("gpsQuality", gpsQuality);
      fixResulti.setExtras(bundle);

      // The grade is also written into the extras of the provider's static last location; any
      // throwable here or above is only logged, so delivery to listeners still runs.
      Location lastLocation = LocationProvider.lastLocation;
      if (lastLocation != null) {
        lastLocation.getExtras().putInt("gpsQuality", gpsQuality);
      }
    } catch (Throwable e){
      LocateLogger.log(" SystemLocatorV3 onStart dexception = " + e.getMessage());
      LogUtils.log(SatelliteStatusListener.class, e);
    }

    // Listeners are called in list order on the callback's thread, and a null or empty list skips
    // delivery.
    ArrayList<GpsInfoListener> gpsInfoListeners = LocatorContext.satelliteListeners;
    // 如果存在监听则需要作出反馈
    if (gpsInfoListeners != null && gpsInfoListeners.size() > 0) {
      for (GpsInfoListener listener : gpsInfoListeners) {
        listener.onGpsInfo(gpsInfo);
      }
    }
  }

  @Override
  public final void onStopped() {
    super.onStopped();
    // After GNSS stops, context readers see zero satellites, and grade 1 matches the
    // fewer-than-4-used case.
    locator.usedSatellites = 0;
    locator.viewSatellites = 0;
    locator.strongSatellites = 0;
    Location lastLocation = LocationProvider.lastLocation;
    if (lastLocation != null) {
      lastLocation.getExtras().putInt("gpsQuality", 1);
    }
  }

}
