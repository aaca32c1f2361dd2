package com.meituan.android.yoda.fragment;

import androidx.fragment.app.Fragment;

import com.meituan.android.yoda.retrofit.Error;

/**
 * One verification step's fragment: it names its type and tag, and the verification page tells
 * it when it shows, loads, succeeds, fails, is retried, cancelled or dismissed.
 */
public abstract class VerifyFragment extends Fragment {
    public abstract int getType();

    public abstract String getFragmentTag();

    public abstract void onShow();

    public abstract void onLoading(boolean loading);

    public abstract void onSuccess();

    public abstract void onFailure(String message, Error error);

    public abstract void onRetry();

    public abstract void onCancel();

    public abstract void onDismiss();
}
