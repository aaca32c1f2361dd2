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
    /** The sign-up tip under the number, reset when the number is edited (InputTextWatcher 2). */
    public android.widget.TextView registerTipsText;

    @Override
    public void initVariables(android.os.Bundle savedInstanceState) {
        super.initVariables(savedInstanceState);
        // Runs after the base set-up; the storage is looked up from this page's context.
        storageCenter = org.koin.core.instance.c.C(getContext());
    }

    /** Asks for consent to the terms in a dialog; agreeing checks the box. */
    public void showAgreementDialog(android.view.View agreementView, android.widget.CompoundButton checkBox, String loginType, Object extra) {
        // Cancel leaves the box as it was; only OK checks it.
        new android.app.AlertDialog.Builder(getContext()).setMessage(com.sankuai.gn.android.intermedia.StringResourceIds.passport_agree_login)
                .setNegativeButton(com.sankuai.gn.android.intermedia.StringResourceIds.passport_cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> checkBox.setChecked(true)).show();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.passport_fragment_mobileindex_outer;
    }

    @Override
    public void initPresenter() {
        // Kind 2 for the outer page, where the base page uses 1.
        checkedListener = new CheckboxToggleListener(this, 2);
    }
}
