/*
 * Login-host fragment that only supplies its layout, passport_fragment_agency; its argument and
 * view hooks are empty, so it reads no arguments and binds no views.
 */
package com.meituan.passport.login.fragment;

import android.os.Bundle;
import android.view.View;

import com.meituan.passport.LoginHost;
import com.sankuai.gn.android.intermedia.LayoutRes;

public class AgencyFragment extends LoginHost {


    @Override
    public final int getLayoutId() {
        return LayoutRes.passport_fragment_agency;
    }

    @Override
    public final void initArguments(Bundle bundle) {
    }

    @Override
    public final void initViews(View view, Bundle savedInstanceState) {
    }
}
