package com.meituan.android.yoda.widget.tool;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.meituan.android.facedetection.algo.FaceLivenessDet;
import com.meituan.android.yoda.model.YodaModel;
import com.meituan.android.yoda.widget.view.CameraPreviewView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the face verification's camera manager (the camera is a device, not rebuilt
 * here): it opens no camera and delivers no frames, so startPreview reports failure and the
 * fragment's no-camera path runs. It holds the detection state that the ray handler and the face
 * image task read and step (ray index and results, the report map, the receiver of the result).
 */
public class CameraManager {
    /** Receives the detection's outcome: it passed, and the face images are ready. */
    public interface Detection {
        void onSuccess();

        void onFaceImageReady(YodaModel[] models, String risk, HashMap<String, String> params);
    }

    public CameraPreviewView mCameraSurfacePreview;
    public FaceVerifyStage mFaceVerifyStage = FaceVerifyStage.FACE_INIT;
    /**
     * Runs on the main looper, so posted tasks may touch views. stopPreview drops every pending
     * one.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so submitted face image tasks run one at a time in submit order.
     */
    public final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    public final FaceLivenessDet mFaceLivenessDet = new FaceLivenessDet();
    public final HashMap mReportMap = new HashMap();
    public WeakReference<Context> mContextWeakReference;
    public Detection mIDetection;
    public int mSeqFaceRayCount;
    /**
     * Empty until restartFaceLiveAction sizes it to mSeqFaceRayCount, so index it only after that.
     */
    public boolean[] rayGetBestFrame = new boolean[0];
    public int mCurRayIndex;
    public boolean mCurRayPass;
    public long mFaceRayDuration;
    public int mFaceRayPicLeastNum;
    public int seqCounter;
    public int errorCode;
    public String mFaceRay;
    public String actionSeq;
    public int mWidth;
    public int mHeight;
    public int mOpenFileCount;
    /** The encoded face frames, their lengths, face rectangles and check values; the same for the rays. */
    public byte[][] encodeData;
    public int[] encodeDataLen;
    public int[][] faceRect;
    public int[] check;
    public byte[][] mRayEncodeData;
    public int[] rayEncodeDataLen;
    public int[][] rayFaceRect;
    public int[] rayCheck;

    public CameraManager(CameraPreviewView preview) {
        this.mCameraSurfacePreview = preview;
    }

    public CameraPreviewView getCameraSurfacePreview() {
        return mCameraSurfacePreview;
    }

    /** Opens the camera and starts its preview; there is no camera, so it fails. */
    public boolean startPreview() {
        // Always false, so callers always take their no-camera path.
        return false;
    }

    public void stopPreview() {
        // A null token removes every pending callback and message of this handler, so nothing
        // queued runs after the stop.
        mHandler.removeCallbacksAndMessages(null);
        mFaceVerifyStage = FaceVerifyStage.FACE_CLOSE_CAMERA;
    }

    /** On the main thread after opening the camera: the preview goes into its container. */
    public static void _lambda$openCamera$11(CameraManager cameraManager, ViewGroup container) {
        CameraPreviewView preview = cameraManager.mCameraSurfacePreview;
        // Adding a view that already has a parent throws IllegalStateException, so a repeated call
        // leaves the preview where it is.
        if (preview != null && container != null && preview.getParent() == null) {
            container.addView(preview);
        }
    }

    /** On the main thread after the rays passed: the preview shows the given tip. */
    public static void _lambda$processSuccessResult$13(CameraManager cameraManager, String tip) {
        if (cameraManager.mCameraSurfacePreview != null) {
            // Even with delay 0 the tip is posted, so it appears on a later main-thread turn.
            cameraManager.mCameraSurfacePreview.showTip(0L, tip);
        }
    }

    /** Lights the screen in the ray's colour; there is no preview to light. */
    public void setFaceRayColor(int rayIndex) {
        // Only the index is kept; no colour is shown.
        mCurRayIndex = rayIndex;
    }

    public void resetOriginalColor() {
    }

    /** Starts the liveness action over from the first ray. */
    public void restartFaceLiveAction() {
        mCurRayIndex = 0;
        mCurRayPass = false;
        // Set mSeqFaceRayCount before calling. A count of 0 gives an empty array, and a negative
        // count throws NegativeArraySizeException.
        rayGetBestFrame = new boolean[mSeqFaceRayCount];
        mFaceVerifyStage = FaceVerifyStage.FACE_ACTION;
        mFaceLivenessDet.reset();
    }

    /** The rays passed: the frame of the given size and the action sequence make the result. */
    public void processSuccessResult(int height, int width, String actionSequence) {
        // Height comes before width in the arguments.
        mHeight = height;
        mWidth = width;
        actionSeq = actionSequence;
        mFaceVerifyStage = FaceVerifyStage.FACE_VERIFY;
    }
}
