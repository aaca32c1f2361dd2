package com.meituan.android.yoda.fragment.face;

import androidx.fragment.app.Fragment;

import com.meituan.android.yoda.fragment.VerifyFragment;

/**
 * The face verification's guide page inside its verify fragment: the verify fragment whose
 * listener hears an error, the verification type it reports under, and whether its explanation
 * dialog is showing.
 */
public class YodaFaceVerifyFragment extends Fragment {
    public VerifyFragment verifyFragment;
    public String verifyType;
    public boolean dialogShowing;
}
