package com.meituan.android.common.mtguard.wtscore.plugin.detection.uiautomator;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.android.yoda.fragment.voiceprint.VoicePrintSubFragment;

/**
 * The voice print button is held to speak: pressing it starts the recording and the caption
 * animation, lifting (or a cancelled touch) ends the recording.
 */
public final class VoiceButtonTouchListener implements View.OnTouchListener {
    public final VoicePrintSubFragment fragment;

    public VoiceButtonTouchListener(VoicePrintSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // getActionMasked strips the pointer index, so a plain DOWN, UP or CANCEL is matched
        // however many fingers are down. Extra-finger events fall to default and are not consumed.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setPressed(true);
                // A second DOWN while already recording leaves the flags alone and does not
                // restart the caption animation.
                if (!fragment.audioRecorder.recording) {
                    fragment.audioRecorder.recording = true;
                    fragment.audioRecorder.recordState = 1;
                    fragment.startCaptionAnimation();
                }
                // Consuming DOWN is what makes the view deliver the later UP or CANCEL to this
                // listener.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // UP and CANCEL both clear the flags, even when this touch did not start the
                // recording.
                view.setPressed(false);
                fragment.audioRecorder.recording = false;
                fragment.audioRecorder.recordState = 0;
                return true;
            default:
                return false;
        }
    }
}
