/*
 * Handler callback that steps the camera manager through its colored face-ray sequence.
 */
package com.meituan.android.yoda.widget.tool;

import android.os.Handler;
import android.os.Message;

import com.meituan.android.common.sniffer.SnifferConfig;
import com.meituan.android.yoda.util.ResourceUtils;
import com.sankuai.gn.android.intermedia.StringResourceIds;

/**
 * Message 1 checks the current ray, records whether it passed and either sets the next color and
 * reposts itself after mFaceRayDuration, or tallies the passed rays once the sequence ends.
 * Message 2 restarts the liveness action. All progress lives in shared CameraManager fields
 * (mCurRayIndex, mCurRayPass, rayGetBestFrame), so these must only change on this handler's
 * thread.
 */
public final class RayMessageHandler implements Handler.Callback {
  public final CameraManager cameraManager;

  public RayMessageHandler(CameraManager cameraManager) {
    this.cameraManager = cameraManager;
  }

  @Override
  public final boolean handleMessage(Message message) {
    int id = message.what;
    CameraManager cm = this.cameraManager;
    int index;
    switch (id) {
      case 1:
        // Advance the face ray sequence, or wait while the first ray has not passed yet
        if (cm.mCurRayIndex != 0 || cm.mCurRayPass) {
          org.slf4j.helpers.h.v(
              "CameraManager",
              "onPreviewFrame, current ray success. index:"
                  + cm.mCurRayIndex
                  + " "
                  + cm.mCurRayPass);
          // Success on the first ray is reported once, when leaving index 0.
          if ((cm.mCurRayIndex) == 0) {
            SnifferConfig.reportStatus(7, 2000, cm.mReportMap);
          }
          // Guards the array write so an index already moved past the sequence end records
          // nothing.
          if (cm.mCurRayIndex < cm.mSeqFaceRayCount) {
            cm.rayGetBestFrame[cm.mCurRayIndex] = cm.mCurRayPass;
          }
          // With mSeqFaceRayCount 3, indexes 0 and 1 take this branch and move to rays 1 and 2,
          // while index 2 goes to the tally.
          if (cm.mCurRayIndex + 1 < cm.mSeqFaceRayCount) {
            cm.mFaceVerifyStage = FaceVerifyStage.FACE_COLORS_RAY;
            // The handling tip appears only when moving from the first ray to the second.
            if ((cm.mCurRayIndex + 1) == 1 && cm.mCameraSurfacePreview != null) {
              cm.mCameraSurfacePreview.showTip(
                  0L,
                  ResourceUtils.getString(
                      StringResourceIds.yoda_face_verify_ray_face_handling));
            }
            cm.setFaceRayColor(cm.mCurRayIndex + 1);
            // The reposted message runs after the index increment and pass reset below, so it
            // judges the new ray starting from not passed.
            cm.mHandler.sendEmptyMessageDelayed(1, cm.mFaceRayDuration);
            cm.mCurRayIndex = cm.mCurRayIndex + 1;
            cm.mCurRayPass = false;
            org.slf4j.helpers.h.v(
                "CameraManager",
                "face detection face ray pass, next index is " + cm.mCurRayIndex);
          } else {
            // Counts the passed rays; for flags [true, false, true] the count is 2, which must
            // reach mFaceRayPicLeastNum.
            int successCount = 0;
            for (index = 0; index < cm.rayGetBestFrame.length; index++) {
              if (cm.rayGetBestFrame[index]) {
                successCount += 1;
              }
            }
            cm.mCurRayPass = false;
            cm.mFaceVerifyStage = FaceVerifyStage.FACE_RAY_FINISHED;
            if (successCount >= cm.mFaceRayPicLeastNum) {
              // On the last ray, pending message 1 ticks are removed so the sequence stops, the
              // waiting tip is shown and the original color is restored.
              if ((cm.mCurRayIndex + 1) == cm.mSeqFaceRayCount) {
                cm.mHandler.removeMessages(1);
                if (cm.mCameraSurfacePreview != null) {
                  cm.mCameraSurfacePreview.showTip(
                      0L,
                      ResourceUtils.getString(
                          StringResourceIds.yoda_face_verify_ray_face_waiting));
                }
                cm.resetOriginalColor();
              }
              SnifferConfig.reportStatus(9, 2000, cm.mReportMap);
              // The success result is produced only when seqCounter is 0, the sequence is complete
              // and a detection callback exists.
              if (cm.seqCounter == 0 && (cm.mCurRayIndex + 1) >= cm.mSeqFaceRayCount) {
                if (cm.mIDetection != null) {
                  org.slf4j.helpers.h.v("CameraManager", "onPreviewFrame, all ray success.");
                  SnifferConfig.reportRayResult(12, cm.mFaceRay, cm.actionSeq);
                  if (cm.mHandler != null) {
                    // Removes any pending message 2 so a scheduled restart cannot undo the
                    // success.
                    cm.mHandler.removeMessages(2);
                  }
                  cm.processSuccessResult(
                      cm.mHeight,
                      cm.mWidth,
                      cm.mFaceLivenessDet.wrapGetAntionSequence());
                }
              }
              // The index moves past the sequence end, so a later message 1 skips the flag write
              // above.
              cm.mCurRayIndex = cm.mCurRayIndex + 1;
              org.slf4j.helpers.h.v(
                  "CameraManager",
                  "face detection face ray pass, next index is " + cm.mCurRayIndex);
            } else {
              // Too few rays passed: the camera manager's error code is reported and the liveness
              // action restarts.
              SnifferConfig.reportStatus(9, cm.errorCode, cm.mReportMap);
              SnifferConfig.reportRayResult(13, cm.mFaceRay, cm.actionSeq);
              cm.restartFaceLiveAction();
            }
          }
        } else {
          // The first ray has not passed yet, so the same check is polled again after
          // mFaceRayDuration without changing the index.
          cm.mHandler.sendEmptyMessageDelayed(1, cm.mFaceRayDuration);
        }
        break;
      case 2:
        // Restart request; this is the message removed when the ray sequence succeeds.
        cm.restartFaceLiveAction();
        break;
      default:
        // Other message codes return false so they are not consumed here.
        return false;
    }
    return true;
  }
}
