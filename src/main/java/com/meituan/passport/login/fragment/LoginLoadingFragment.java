/*
 * Shows a fixed loading layout inside the login host: initViews only writes a log entry and
 * initData does nothing, so the screen keeps no state.
 */
package com.meituan.passport.login.fragment;

import android.os.Bundle;
import android.view.View;

import com.meituan.passport.LoginHost;
import com.meituan.passport.utils.LoginUtils;
import com.sankuai.gn.android.intermedia.R;

/**
 * 拉取登录信息的loadingFragment
 */
public class LoginLoadingFragment extends LoginHost {

    @Override
    public final int getLayoutId() {
        return R.layout.passport_fragment_login_loading_page;
    }

    @Override
    public final void initViews(View view, Bundle savedInstanceState) {
        LoginUtils.logPassport("LoginLoadingFragment.initViews", "", "");
    }

    /**
     * Reads no arguments or saved state, so nothing here depends on savedInstanceState.
     */
    @Override
    public final void initData(Bundle savedInstanceState) {

    }
}
