package com.meituan.android.yoda.fragment;

/**
 * The verification page that hosts the face verification step.
 */
public class FaceVerifyHost extends YodaFragment {
}
