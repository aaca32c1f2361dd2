/*
 * Keeps the phone-filled and code-filled flags of a ClearableFragment and enables the submit
 * button only when both are true; flagIndex 0 drives the phone flag and any other value the code
 * flag.
 */
package com.meituan.passport;

import com.meituan.passport.module.StateListener;

public final class SubmitEnableCallback implements StateListener {

    public final int flagIndex;
    public final ClearableFragment fragment;

    public SubmitEnableCallback(ClearableFragment fragment, int flagIndex) {
        this.flagIndex = flagIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged(boolean state) {
        switch (flagIndex) {
            case 0:
                fragment.phoneFilled = state;
                LoginFragmentHolder fragmentHolder = fragment.fragmentHolder;
                // The flag is stored even without a holder, so the button catches up on the next
                // state change once one exists. Example: phone true and code false leaves the
                // button disabled.
                if (fragmentHolder != null) {
                    fragmentHolder.fragment.submitButton.setEnabled(fragment.phoneFilled && fragment.codeFilled);
                }
                return;
            default:
                fragment.codeFilled = state;
                LoginFragmentHolder fragmentHolder2 = fragment.fragmentHolder;
                if (fragmentHolder2 != null) {
                    fragmentHolder2.fragment.submitButton.setEnabled(fragment.phoneFilled && fragment.codeFilled);
                }
        }
    }
}
