package com.meituan.android.yoda.fragment.face;

import androidx.fragment.app.Fragment;

import com.meituan.android.yoda.fragment.VerifyFragment;

/**
 * The face verification's guide page inside its verify fragment: the verify fragment whose
 * listener hears an error, the verification type it reports under, and whether its explanation
 * dialog is showing. Its start button is on only while the user's agreement box is checked (the
 * hint asking for it shows otherwise, beside the bubble tip); with needUpdate the button's look
 * follows too.
 */
public class YodaFaceVerifyFragment extends Fragment {
    public VerifyFragment verifyFragment;
    public String verifyType;
    public boolean dialogShowing;
    public android.view.View checkHint;
    public android.widget.Button startButton;
    public android.view.View bubbleTip;
    public boolean needUpdate;

    /** The start button looks on (opaque) or off (faded) with the agreement's state. */
    public void updateStartButton(android.widget.Button button, boolean agreed) {
        // Opaque when agreed, 0.4 alpha otherwise. Only the look changes here; whether the button
        // is enabled is left to the caller.
        button.setAlpha(agreed ? 1f : 0.4f);
    }
}
