package com.meituan.passport.login.fragment;

import com.sankuai.gn.android.intermedia.LayoutRes;

/** The SMS login's first page in the elder layout (larger text); its checkbox reports as ElderCheckedListener. */
public class ElderMobileIndexFragment extends MobileIndexFragment {
    @Override
    public int getLayoutId() {
        return LayoutRes.passport_fragment_elder_mobileindex;
    }

    @Override
    public void initPresenter() {
        // Kind 1 of the elder listener takes the place of CheckboxToggleListener.
        checkedListener = new ElderCheckedListener(this, 1);
    }
}
