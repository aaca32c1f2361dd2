package com.meituan.passport.utils;

import android.os.Bundle;

/**
 * Carries a verification page's arguments between pages as a Bundle: the phone number, country
 * code, ticket, codes and flags. toBundle writes every field under an "arg_" key and fromBundle
 * reads the same keys back. The two must change together, because a key renamed in only one of
 * them quietly comes back as null, false or 0.
 */
public final class VerificationArgs {

    public String phoneNumber;  //手机号
    public String countryCode;  //国家码
    public String ticket;
    public String requestCode;
    public String responseCode;
    public String yodaResult;   //Yoda结果
    public String poiId;

    public boolean voiceConfirm;
    public int action;                  //用户操作
    public boolean isVoice;
    public boolean isCheckboxChecked;
    public boolean isFirstShow;

    /** The arguments as a page reads them from its bundle; missing keys give null, false or 0. */
    public static VerificationArgs fromBundle(Bundle bundle) {
        VerificationArgs args = new VerificationArgs();
        // The bundle must not be null, because the first read would throw.
        args.phoneNumber = bundle.getString("arg_phone_number");
        args.countryCode = bundle.getString("arg_country_code");
        args.ticket = bundle.getString("arg_ticket");
        args.requestCode = bundle.getString("arg_requestCode");
        args.responseCode = bundle.getString("arg_responseCode");
        args.yodaResult = bundle.getString("arg_yoda_result");
        args.poiId = bundle.getString("arg_poi_id");
        args.voiceConfirm = bundle.getBoolean("arg_voice_confirm");
        // getInt gives 0 for a missing key, so an action of 0 cannot be told apart from an absent
        // one.
        args.action = bundle.getInt("arg_action");
        args.isVoice = bundle.getBoolean("arg_is_voice");
        args.isCheckboxChecked = bundle.getBoolean("arg_is_checkbox_checked");
        args.isFirstShow = bundle.getBoolean("arg_is_first_show");
        return args;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // A null string is stored as a null entry and read back as null, so null fields survive a
        // round trip.
        bundle.putString("arg_phone_number", phoneNumber);
        bundle.putString("arg_country_code", countryCode);
        bundle.putString("arg_ticket", ticket);
        bundle.putString("arg_requestCode", requestCode);
        bundle.putString("arg_responseCode", responseCode);
        bundle.putString("arg_yoda_result", yodaResult);
        bundle.putString("arg_poi_id", poiId);
        bundle.putBoolean("arg_voice_confirm", voiceConfirm);
        bundle.putInt("arg_action", action);
        bundle.putBoolean("arg_is_voice", isVoice);
        bundle.putBoolean("arg_is_checkbox_checked", isCheckboxChecked);
        bundle.putBoolean("arg_is_first_show", isFirstShow);
        return bundle;
    }
}
