/*
 * Lists the stages of face verification, from setup through ray checks to the final buttons.
 */
package com.meituan.android.yoda.widget.tool;

public enum FaceVerifyStage {
  FACE_INIT,
  FACE_ACTION,
  FACE_FIRST_RAY,
  FACE_COLORS_RAY,
  FACE_RAY_FINISHED,
  FACE_VERIFY,
  FACE_CLOSE_CAMERA,
  FACE_BUTTON_CONFIRM,
  FACE_BUTTON_CANCEL;

  FaceVerifyStage() {}
}
