/*
 * Runs when the face animation finishes.
 */
package com.meituan.android.yoda.widget.tool;

import android.animation.Animator;

import com.meituan.android.yoda.YodaFaceDetectionResponseListener;
import com.meituan.android.yoda.plugins.PluginManager;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;

/**
 * Reports detection success to the camera manager's detection callback and to every registered
 * plugin listener. It then queues a FaceImageTask on the camera manager's executor, passing along
 * the open-file content and name it was built with.
 */
public final class FaceAnimationListener implements Animator.AnimatorListener {
  public final CameraManager cameraManager;
  public final JSONArray openFileContent;
  public final String name;

  public FaceAnimationListener(
      CameraManager cameraManager, JSONArray openFileContent, String name) {
    this.cameraManager = cameraManager;
    this.openFileContent = openFileContent;
    this.name = name;
  }

  @Override
  public final void onAnimationCancel(Animator animation) {}

  @Override
  public final void onAnimationStart(Animator animation) {}

  @Override
  public final void onAnimationRepeat(Animator animation) {}

  @Override
  public final void onAnimationEnd(Animator animation) {
    CameraManager cm = this.cameraManager;
    // The detection callback and the plugin listeners are only notified when the camera manager
    // has a detection callback.
    if (cm.mIDetection != null) {
      cm.mIDetection.onSuccess();
      CopyOnWriteArrayList<YodaFaceDetectionResponseListener> listeners =
          PluginManager.instance.faceDetectionListeners;
      // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed during
      // the loop do not disturb it; null entries are skipped.
      for (YodaFaceDetectionResponseListener listener : listeners) {
        if (listener != null) {
          listener.onFaceDetSuccess();
        }
      }
    }
    // The task is queued even without a detection callback; FaceImageTask returns early in that
    // case.
    cm.mExecutorService.execute(
        new FaceImageTask(
            this, this.openFileContent, this.name));
  }
}
