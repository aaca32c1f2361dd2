package com.meituan.passport.outer;

import com.meituan.passport.login.fragment.CheckboxToggleListener;
import com.meituan.passport.login.fragment.MobileIndexFragment;
import com.sankuai.gn.android.intermedia.LayoutRes;

/**
 * The SMS login's first page as another app's login opens it (outer): its own layout, and its
 * checkbox reported as the outer kind.
 */
public class OuterMobileIndexFragment extends MobileIndexFragment {
    /** The passport's storage, where the operator terms checkbox's state is kept. */
    public com.meituan.android.cipstorage.CIPStorageCenter storageCenter;

    @Override
    public void initVariables(android.os.Bundle savedInstanceState) {
        super.initVariables(savedInstanceState);
        storageCenter = org.koin.core.instance.c.C(getContext());
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.passport_fragment_mobileindex_outer;
    }

    @Override
    public void initPresenter() {
        checkedListener = new CheckboxToggleListener(this, 2);
    }
}
