package com.meituan.android.yoda.widget.tool;

import com.meituan.android.yoda.widget.view.CameraPreviewView;

/**
 * Stand-in for the face verification's camera manager (the camera is a device, not rebuilt
 * here): it opens no camera and delivers no frames, so startPreview reports failure and the
 * fragment's no-camera path runs.
 */
public class CameraManager {
    public CameraPreviewView mCameraSurfacePreview;
    public FaceVerifyStage mFaceVerifyStage = FaceVerifyStage.FACE_INIT;

    public CameraManager(CameraPreviewView preview) {
        this.mCameraSurfacePreview = preview;
    }

    public CameraPreviewView getCameraSurfacePreview() {
        return mCameraSurfacePreview;
    }

    /** Opens the camera and starts its preview; there is no camera, so it fails. */
    public boolean startPreview() {
        return false;
    }

    public void stopPreview() {
        mFaceVerifyStage = FaceVerifyStage.FACE_CLOSE_CAMERA;
    }
}
