/*
 * Child fragment for the voiceprint step: it shows a caption and a record button and can speak
 * text when the parent reports accessibility as enabled. onAttach stores the parent fragment
 * before onCreate and onViewCreated read its accessibilityEnabled flag. onCreate sets up the
 * recorder parameters and, with accessibility on, a TextToSpeech engine. onViewCreated binds the
 * views and loads the first caption through refreshCaption. queueSpeech collects text and
 * reschedules one delayed runnable on the main-thread handler.
 */
package com.meituan.android.yoda.fragment.voiceprint;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.H;

import com.meituan.android.common.locate.locator.trigger.TaskRunnable2;
import com.meituan.android.common.mtguard.wtscore.plugin.detection.uiautomator.VoiceButtonTouchListener;
import com.meituan.android.yoda.activity.ConfirmAccessibilityDelegate;
import com.meituan.android.yoda.fragment.VerifyFragment;
import com.meituan.android.yoda.fragment.YodaFragment;
import com.meituan.android.yoda.util.AudioRecorderParams;
import com.meituan.android.yoda.util.ResourceUtils;
import com.meituan.android.yoda.widget.view.BaseButton;
import com.meituan.android.yoda.widget.view.BaseImageView;
import com.meituan.android.yoda.widget.view.BaseTextView;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.gn.android.intermedia.AnimationResIds;
import com.sankuai.gn.android.intermedia.AnimatorResIds;
import com.sankuai.gn.android.intermedia.LayoutRes;
import com.sankuai.gn.android.intermedia.ResourceIds;
import com.xiaomi.push.f0;

import java.util.Locale;

public class VoicePrintSubFragment extends H implements View.OnClickListener, TextToSpeech.OnInitListener {

    public YodaFragment parentCallback;

    public BaseTextView infoText;

    public BaseImageView infoImage;

    public BaseButton voiceButton;

    public View rootView;

    public Handler handler;

    public AudioRecorderParams audioRecorder;

    public View tipsView;

    public TextToSpeech textToSpeech;

    /**
     * Only onInit sets this to true, and only after the engine accepts the language.
     */
    public boolean ttsReady = false;

    /**
     * queueSpeech appends to this buffer while holding the textToSpeech instance's lock.
     */
    public final StringBuilder speechBuffer = new StringBuilder();
    public long lastSpeechTime = 0;
    public long speechStartTime = 0;

    /**
     * A single shared instance, so removeCallbacks in queueSpeech can cancel the post that is
     * still pending.
     */
    public final TaskRunnable2 speakRunnable = new TaskRunnable2(18, this);

    public VoicePrintSubFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onAttach(Context yodaFragment) {
        super.onAttach(yodaFragment);
        // The parent fragment must be a YodaFragment, or this cast throws. Later lifecycle steps
        // read its accessibilityEnabled flag.
        parentCallback = (YodaFragment) getParentFragment();
    }

    @Override
    public final void onCreate(Bundle frozenState) {
        super.onCreate(frozenState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
        Context context = getContext();
        // The recorder starts with no record, state 0, no output and no data. It gets a
        // single-thread scheduler, a pool of four threads, the context, and this fragment as its
        // callback.
        audioRecorder = new AudioRecorderParams();
        audioRecorder.audioRecord = null;
        audioRecorder.recordState = 0;
        audioRecorder.recording = false;
        audioRecorder.outputPath = null;
        audioRecorder.audioData = null;
        audioRecorder.scheduler = Jarvis.newSingleThreadScheduledExecutor("Yoda-audio-recorder");
        audioRecorder.workerExecutor = Jarvis.newFixedThreadPool("yoda_audio_recorder", 4);
        audioRecorder.context = context;
        audioRecorder.callback = this;
        // The engine is created only in accessibility mode. Its initialization finishes later
        // through onInit.
        if (parentCallback.accessibilityEnabled) {
            textToSpeech = new TextToSpeech(getContext(), this);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflaterrr, ViewGroup transparentView, Bundle frozenState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflaterrr.inflate(LayoutRes.fragment_voice_print_sub_fragment2, transparentView, false);
    }

    @Override
    public final void onViewCreated(View inflaterrr, Bundle frozenState) {
        rootView = inflaterrr;
        // The handler is bound to the main looper, so the delayed speech runnable runs on the UI
        // thread.
        handler = new Handler(Looper.getMainLooper());
        infoText = (BaseTextView) inflaterrr.findViewById(ResourceIds.info_text);
        infoImage = (BaseImageView) inflaterrr.findViewById(ResourceIds.info_img);
        tipsView = inflaterrr.findViewById(ResourceIds.tv_tips);
        // Exactly one caption view becomes visible and clickable. startCaptionAnimation and
        // refreshCaption use the same branch to pick their target.
        if (parentCallback.accessibilityEnabled) {
            infoText.setVisibility(View.VISIBLE);
            infoText.setOnClickListener(this);
        } else {
            infoImage.setVisibility(View.VISIBLE);
            infoImage.setOnClickListener(this);
        }
        voiceButton = (BaseButton) inflaterrr.findViewById(ResourceIds.btn_voice_print);
        voiceButton.setOnTouchListener(new VoiceButtonTouchListener(this));
        if (parentCallback != null) {
            parentCallback.bindVoiceButton(voiceButton);
        }
        // Loads the first caption as soon as the views are bound.
        refreshCaption();
    }

    @Override
    public final void onClick(View v) {
        // Taps on either caption view do the same thing: reload the caption.
        if (v.getId() == ResourceIds.info_img) {
            refreshCaption();
            return;
        }
        if (v.getId() == ResourceIds.info_text) {
            refreshCaption();
        }
    }

    /**
     * Fades the tips view in with mode 1, so it becomes visible when the fade ends. At the same
     * time an animator plays on whichever caption view is shown.
     */
    public final void startCaptionAnimation() {
        Animation faded_in_anim = AnimationUtils.loadAnimation(getContext(), AnimationResIds.tips_faded_in_anim);
        faded_in_anim.setAnimationListener(new VisibilityAnimationListener(this, 1));
        tipsView.startAnimation(faded_in_anim);
        Animator transcaOutAnimator = AnimatorInflater.loadAnimator(getContext(), AnimatorResIds.caption_transca_out_animator);
        if (parentCallback.accessibilityEnabled) {
            transcaOutAnimator.setTarget(infoText);
        } else {
            transcaOutAnimator.setTarget(infoImage);
        }
        transcaOutAnimator.start();
    }

    public final void refreshCaption() {
        VerifyFragment parentCallback2 = this.parentCallback;
        if (parentCallback2 != null) {
            // In accessibility mode the text view gets a ConfirmAccessibilityDelegate. In the
            // other mode the parent's resetInfo is called instead.
            if (parentCallback2.accessibilityEnabled) {
                View view = this.infoText;
                if (view != null) {
                    ConfirmAccessibilityDelegate confirmAccessibilityDelegate = new ConfirmAccessibilityDelegate();
                    TextUtils.isEmpty("");
                    confirmAccessibilityDelegate.data = "";

                    view.setAccessibilityDelegate(confirmAccessibilityDelegate);
                }
            } else {
                parentCallback2.resetInfo();
            }
            // Both branches end by asking the parent for info again.
            this.parentCallback.requestInfo(null, new f0(this));
        }
    }

    public final void showToast(String message) {
        // TextUtils.isEmpty also returns true for null, so neither null nor empty text shows a
        // toast.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ResourceUtils.showToast(getActivity(), message);
    }

    @Override
    public final void onInit(int status) {
        // If the status is not SUCCESS, nothing changes: ttsReady stays false and the engine
        // reference is kept.
        if (status == TextToSpeech.SUCCESS) {
            int result = textToSpeech.setLanguage(Locale.CHINA);
            // If language data is missing or the language is unsupported, the reference is
            // cleared, so later queueSpeech calls return at once.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                ttsReady = false;
                textToSpeech = null;
            }
            if (textToSpeech != null) {
                // The pitch and rate are multipliers of the engine's normal value of 1.0, so
                // speech is 2.5 times higher and twice as fast.
                textToSpeech.setPitch(2.5f);
                textToSpeech.setSpeechRate(2.0f);
                ttsReady = true;
            }
        }
    }

    public final void queueSpeech(String text) {

        if (textToSpeech == null) {
            return;
        }
        synchronized (textToSpeech) {
            speechBuffer.append(text);
        }
        // Restart the 800 ms delay so the buffered text is handled once input pauses
        handler.removeCallbacks(speakRunnable);
        // Example: text queued at 0 ms and again at 500 ms cancels the first post, so the runnable
        // runs once, at 1300 ms.
        handler.postDelayed(speakRunnable, 800);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (textToSpeech != null) {
            // Shutting down releases the engine, but the field keeps pointing to the stopped
            // instance.
            textToSpeech.shutdown();
        }
    }
}
