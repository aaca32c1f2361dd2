/*
 * Handles a click on a dialog owned by IdentifyVerifyFragment by reporting a click event chosen
 * from the dialog message's runtime subtype and the listener's mode. In some cases it also drives
 * the verification flow. Mode 0 only reports. Any other mode also acts on the fragment: for a
 * PropertyMessage it stores the chosen property type and submits it, and for a SignUpMessage it
 * requests identity verification again. The listener shares state with the host fragment: it reads
 * loginType, userTicket and the activity from it and writes selectedResult back.
 */
package com.meituan.passport;

import android.view.View;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.passport.pojo.IdentityMessage.AbstractDialogMsg;
import com.meituan.passport.pojo.IdentityMessage.PropertyMessage;
import com.meituan.passport.pojo.IdentityMessage.PropertyReason;
import com.meituan.passport.pojo.IdentityMessage.SignUpMessage;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportReporter;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Only the runtime subtype of this payload is consulted, to pick which event is reported; any
     * subtype other than the three checked does nothing in either mode.
     */
    public final AbstractDialogMsg message;
    public final IdentifyVerifyFragment host;
    /**
     * 0 selects report-only handling; every other value takes the default branch, which may also
     * call into the fragment.
     */
    public final int mode;
    /**
     * Sent as account_property_type for PropertyMessage dialogs and, in the non-zero mode, also
     * stored as the fragment's selectedResult.
     */
    public final int propertyType;

    /**
     * Note the argument order: the third parameter becomes propertyType and the fourth becomes
     * mode.
     */
    public DialogClickListener(IdentifyVerifyFragment identifyVerifyFragment, AbstractDialogMsg abstractDialogMsg, int i, int i2) {
        this.mode = i2;
        this.host = identifyVerifyFragment;
        this.message = abstractDialogMsg;
        this.propertyType = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Report-only branch: each subtype reports under its own event ID, and only the
                // PropertyMessage case adds the property type.
                if ((this.message instanceof PropertyMessage)) {
                    PassportReporter reporter = PassportReporter.getInstance();
                    IdentifyVerifyFragment fragment = this.host;
                    FragmentActivity activity = fragment.getActivity();
                    String str = fragment.loginType;
                    reporter.getClass();
                    // The map is seeded from the host's loginType; scene_type is read from the
                    // reporter singleton's current state at click time, not when the listener was
                    // built.
                    HashMap<String, Object> createParams = PassportReporter.createParams(str);
                    createParams.put("account_property_type", Integer.valueOf(this.propertyType));
                    createParams.put("scene_type", (String) reporter.sceneType);
                    LoginUtils.reportModelClickWithMap(activity, "b_group_lyh3c14x_mc", "c_edycunb", createParams);
                } else if ((this.message instanceof PropertyReason)) {
                    PassportReporter reporter = PassportReporter.getInstance();
                    IdentifyVerifyFragment fragment = this.host;
                    FragmentActivity activity = fragment.getActivity();
                    String str = fragment.loginType;
                    reporter.getClass();
                    HashMap<String, Object> createParams = PassportReporter.createParams(str);
                    createParams.put("scene_type", (String) reporter.sceneType);
                    LoginUtils.reportModelClickWithMap(activity, "b_group_7ocuwlgt_mc", "c_edycunb", createParams);
                } else if ((this.message instanceof SignUpMessage)) {
                    PassportReporter reporter = PassportReporter.getInstance();
                    IdentifyVerifyFragment fragment = this.host;
                    FragmentActivity activity = fragment.getActivity();
                    String str = fragment.loginType;
                    reporter.getClass();
                    HashMap<String, Object> createParams = PassportReporter.createParams(str);
                    createParams.put("scene_type", (String) reporter.sceneType);
                    // Unlike the two branches above, the sign-up event pairs its ID with
                    // c_group_clin2kzw instead of c_edycunb.
                    LoginUtils.reportModelClickWithMap(activity, "b_group_ht4apeds_mc", "c_group_clin2kzw", createParams);
                    return;
                } else {
                    return;
                }
                break;
            default:
                if ((this.message instanceof PropertyMessage)) {
                    PassportReporter reporter = PassportReporter.getInstance();
                    IdentifyVerifyFragment fragment = this.host;
                    FragmentActivity activity = fragment.getActivity();
                    String str = fragment.loginType;
                    reporter.getClass();
                    HashMap<String, Object> createParams = PassportReporter.createParams(str);
                    createParams.put("account_property_type", Integer.valueOf(this.propertyType));
                    // In this branch the parameter map also gets its event ID under bid and is
                    // registered, keyed by c_edycunb, under the group tag on the statistics
                    // channel before the click is reported.
                    HashMap<String, Object> hashMap = new HashMap<>();
                    createParams.put("bid", "b_group_a7itdaf5_mc");
                    createParams.put("scene_type", (String) reporter.sceneType);
                    hashMap.put("c_edycunb", createParams);
                    Statistics.getChannel().updateTag("group", hashMap);
                    LoginUtils.reportModelClickWithMap(activity, "b_group_a7itdaf5_mc", "c_edycunb", createParams);
                    // The choice is stored on the fragment before submitIdentify runs on it, so
                    // any read of selectedResult during submission sees this dialog's property
                    // type.
                    fragment.selectedResult = this.propertyType;
                    IdentifyVerifyFragment.submitIdentify(fragment);
                } else if ((this.message instanceof PropertyReason)) {
                    PassportReporter reporter = PassportReporter.getInstance();
                    IdentifyVerifyFragment fragment = this.host;
                    FragmentActivity activity = fragment.getActivity();
                    String str = fragment.loginType;
                    reporter.getClass();
                    HashMap<String, Object> createParams = PassportReporter.createParams(str);
                    createParams.put("scene_type", (String) reporter.sceneType);
                    LoginUtils.reportModelClickWithMap(activity, "b_group_zvd7886s_mc", "c_edycunb", createParams);
                } else if ((this.message instanceof SignUpMessage)) {
                    IdentifyVerifyFragment fragment = this.host;
                    // For a sign-up dialog in this mode the verification request is sent first,
                    // with the fragment's stored userTicket, and the click is reported afterwards.
                    IdentifyVerifyFragment.requestIdentifyVerify(fragment, fragment.userTicket);
                    PassportReporter reporter = PassportReporter.getInstance();
                    FragmentActivity activity = fragment.getActivity();
                    String str = fragment.loginType;
                    reporter.getClass();
                    HashMap<String, Object> createParams = PassportReporter.createParams(str);
                    createParams.put("scene_type", (String) reporter.sceneType);
                    LoginUtils.reportModelClickWithMap(activity, "b_group_8v99ft8a_mc", "c_group_clin2kzw", createParams);
                }
                break;
        }
    }
}
