package com.meituan.android.yoda.fragment.face;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.meituan.android.facedetection.algo.FaceLivenessDet;
import com.meituan.android.yoda.fragment.VerifyFragment;
import com.meituan.android.yoda.fragment.YodaFragment;
import com.meituan.android.yoda.bean.UploadInfo;
import com.meituan.android.yoda.model.YodaModel;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.ResourceUtils;
import com.meituan.android.yoda.widget.tool.CameraManager;
import com.meituan.android.yoda.widget.tool.FaceVerifyStage;
import com.meituan.android.yoda.widget.view.StatusPopupView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The face verification step ("face_fragment2") inside its verify fragment: it starts the camera
 * and the liveness detection, shows its status popup, uploads the face images and tells the
 * parent's listener the outcome. Its click listeners and runnables act on these members.
 */
public class FaceFragmentFactory extends Fragment {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final StatusPopupView statusPopup = new StatusPopupView();
    public final HashMap reportParams = new HashMap();
    public final YodaFragment.RequestInfo requestInfo = new YodaFragment.RequestInfo();
    public final FaceLivenessDet detector = new FaceLivenessDet();
    /** Counts the face images uploaded. */
    public final AtomicInteger uploadCount = new AtomicInteger();
    /** The page the upload statistics are written under; cleared once the step is destroyed. */
    public Object fragment = this;
    /** The custom values written with the upload statistics (none). */
    public java.util.Map cid;
    public VerifyFragment parentFragment;
    public CameraManager cameraManager;
    public UploadInfo uploadInfo;
    public JSONObject faqConfig;
    public String verifyId;
    public String cancelText;
    public FaceVerifyStage stage = FaceVerifyStage.FACE_INIT;
    public FaceVerifyStage cancelStage = FaceVerifyStage.FACE_BUTTON_CANCEL;
    public FaceVerifyStage errorStage = FaceVerifyStage.FACE_CLOSE_CAMERA;
    public boolean loading;
    public boolean detecting;
    /** Whether verification was started by the delayed start rather than by the user. */
    public boolean autoStarted;
    public boolean confirmed;
    public boolean cancelled;
    public boolean finished;
    public boolean canRetry = true;

    /**
     * verifyId and requestInfo.action are set on the instance as well as in the arguments. A
     * fragment the system recreates gets only the arguments.
     */
    public static FaceFragmentFactory newInstance(String requestCode, String action, String verifyType) {
        FaceFragmentFactory fragment = new FaceFragmentFactory();
        Bundle arguments = new Bundle();
        arguments.putString("request_code", requestCode);
        arguments.putString("action", action);
        // The verify type goes into the arguments as a string.
        arguments.putString("verify_type", verifyType);
        fragment.setArguments(arguments);
        fragment.verifyId = requestCode;
        fragment.requestInfo.action = action;
        return fragment;
    }

    /** Ends the face step: detection and camera stop, and the step is finished. */
    public static void finishFace(FaceFragmentFactory fragment) {
        // Marked finished first; the detector stops before the camera. A step with no camera
        // manager skips the camera.
        fragment.finished = true;
        fragment.detecting = false;
        fragment.detector.stop();
        if (fragment.cameraManager != null) {
            fragment.cameraManager.stopPreview();
        }
    }

    /** Finds the verify fragment this step runs in when it has not been handed one. */
    public void ensureActive() {
        // A parent handed in beforehand is kept. Otherwise the enclosing fragment is used only
        // when it is a VerifyFragment.
        if (parentFragment == null && getParentFragment() instanceof VerifyFragment) {
            parentFragment = (VerifyFragment) getParentFragment();
        }
    }

    /** Starts the camera and the liveness detection; without a camera the step fails as broken. */
    public void startVerify() {
        ensureActive();
        // The stage and detector are reset before the camera starts, so every start or restart
        // begins from FACE_INIT.
        switchStage(FaceVerifyStage.FACE_INIT);
        detector.reset();
        // A preview that fails to start counts the same as having no camera.
        if (cameraManager != null && cameraManager.startPreview()) {
            detecting = true;
            switchStage(FaceVerifyStage.FACE_ACTION);
            return;
        }
        detecting = false;
        // errorStage is FACE_CLOSE_CAMERA unless changed.
        switchStage(errorStage);
        // Error 121234 reaches only a parent with a listener; otherwise the failure is not
        // reported.
        if (parentFragment != null && parentFragment.listener != null) {
            Error error = new Error(121234);
            error.message = "\u76f8\u673a\u635f\u574f";
            parentFragment.listener.onError(verifyId, error);
        }
    }

    /** Stops the camera and starts over. */
    public void restartVerify() {
        if (cameraManager != null) {
            // The preview is stopped before startVerify starts it again.
            cameraManager.stopPreview();
        }
        startVerify();
    }

    public void switchStage(FaceVerifyStage stage) {
        this.stage = stage;
        // The stage name goes into reportParams, so later reports carry the current stage.
        reportParams.put("stage", stage.name());
    }

    public void showLoading() {
        loading = true;
        if (parentFragment != null) {
            // State 1 makes the parent's onLoading(true) run.
            parentFragment.onVerifyState(1, null);
        }
    }

    public void showMessage(String message) {
        if (getActivity() != null) {
            ResourceUtils.showMessage(getActivity(), message);
        }
    }

    /** The detector's face images are ready: detection ends and the step verifies them. */
    public void handleModels(YodaModel[] models, String risk, HashMap params) {
        // Detection is cleared first. The given params overwrite report params with the same keys,
        // and risk is written after them, so a "risk" in params is replaced.
        detecting = false;
        if (params != null) {
            reportParams.putAll(params);
        }
        reportParams.put("risk", risk);
        switchStage(FaceVerifyStage.FACE_VERIFY);
        showLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The statistics page is cleared after the framework's teardown; finishFace then stops
        // detection and the camera.
        fragment = null;
        finishFace(this);
    }
}
