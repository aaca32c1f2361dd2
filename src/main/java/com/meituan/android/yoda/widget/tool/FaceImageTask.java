/*
 * Executor task started by FaceAnimationListener. It turns the camera manager's captured frame
 * data into YodaModel arrays and collects open-file parameters. It then hands both, along with the
 * name as the risk value, to the camera manager's detection callback. All inputs are read from the
 * shared camera manager fields at run time, not copied when the task is created.
 */
package com.meituan.android.yoda.widget.tool;

import java.util.HashMap;

import org.json.JSONArray;

import com.meituan.android.yoda.model.YodaModel;

public final class FaceImageTask implements Runnable {
  public final FaceAnimationListener animatorListener;
  public final JSONArray openFileContent;
  public final String name;

  public FaceImageTask(
      FaceAnimationListener animatorListener, JSONArray openFileContent, String name) {
    this.animatorListener = animatorListener;
    this.openFileContent = openFileContent;
    this.name = name;
  }

  @Override
  public final void run() {
    final String risk = this.name;
    org.slf4j.helpers.h.v(
        "CameraManager",
        "onAnimationEnd: start processing encoded jpeg, time= "
            + System.currentTimeMillis()
            + ", thread="
            + Thread.currentThread().getName());
    CameraManager cm = this.animatorListener.cameraManager;
    // Stops with no callback when the context has been collected or no detection callback is set,
    // so nothing is parsed for a closed screen.
    if (cm.mContextWeakReference == null
        || cm.mContextWeakReference.get() == null
        || cm.mIDetection == null) {
      return;
    }
    try {
      YodaModel[] models = null;
      // Without encoded data, models stays null and onFaceImageReady is still called with null
      // models.
      if (cm.encodeData != null) {
        long start = System.currentTimeMillis();
        // Both the normal frame data and the ray-frame data, including the per-ray pass flags, are
        // parsed in one call; the elapsed milliseconds are logged.
        models =
            YodaModel.fromEncodedData(
                cm.encodeData, cm.encodeDataLen, cm.faceRect,
                cm.check, cm.mRayEncodeData, cm.rayEncodeDataLen,
                cm.rayFaceRect, cm.rayCheck, cm.rayGetBestFrame);
        org.slf4j.helpers.h.v(
            "CameraManager",
            "face detect result parse time = " + (int) (System.currentTimeMillis() - start));
      } else {
        org.slf4j.helpers.h.v("CameraManager", "onAnimationEnd, face bitmap is null !");
      }
      // The map stays empty when openFileContent is null, so the callback always receives a
      // non-null map.
      final HashMap<String, String> paramMap = new HashMap<>();
      try {
        JSONArray content = this.openFileContent;
        if (content != null) {
          paramMap.put("open_file_count", String.valueOf(cm.mOpenFileCount));
          paramMap.put("open_file_content", content.toString());
        }
      } catch (Exception exception) {
        org.slf4j.helpers.h.v("CameraManager", "paramMap, error !" + exception.getMessage());
        exception.printStackTrace();
      }

      cm.mIDetection.onFaceImageReady(models, risk, paramMap);
    } catch (Exception exception) {
      org.slf4j.helpers.h.v("CameraManager", "face detect result parse exception = " + exception.getMessage());
      exception.printStackTrace();
    }
  }
}
