package com.meituan.android.yoda.fragment;

import androidx.fragment.app.Fragment;

/** Acts for one verification page: the fragment it presents. */
public class YodaVerifyPresenter {
    /**
     * Fixed at construction, so the presenter always acts for the same fragment.
     */
    public final Fragment fragment;

    public YodaVerifyPresenter(Fragment fragment) {
        this.fragment = fragment;
    }
}
