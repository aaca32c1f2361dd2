/*
 * Broadcast receiver whose behaviour depends on which constructor built it. Built from a fragment
 * (kind 0), it handles "country_info" broadcasts: it parses the "data" extra as JSON into a
 * CountryData with Gson and passes the result to the fragment if that fragment is a LoginHost.
 * Built with no arguments (kind 1), it takes the default branch, which finishes the referenced
 * activity if it is a LoginActivity that is not already finishing.
 */
package com.meituan.passport;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.meituan.passport.pojo.CountryData;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

import java.lang.ref.WeakReference;

public final class CountryInfoReceiver extends BroadcastReceiver {
    public final int kind;
    /**
     * Only the fragment constructor sets this weak reference; the no-argument constructor leaves
     * it null.
     */
    public WeakReference activityRef;

    public CountryInfoReceiver() {
        super();
        this.kind = 1;
    }

    public CountryInfoReceiver(final Fragment fragment) {
        super();
        this.kind = 0;
        this.activityRef = new WeakReference<>(fragment);
    }
    
    public void onReceive(final Context context, final Intent intent) {
        // The default label is written first but runs only for kinds other than 0; each branch
        // returns, so none falls through.
        switch (this.kind) {
            default: {
                Activity activity = null;
                if (this.activityRef != null && this.activityRef.get() != null) {
                    activity = (Activity)this.activityRef.get();
                }
                if (activity != null && activity instanceof LoginActivity && !activity.isFinishing()) {
                    activity.finish();
                }
                return;
            }
            case 0: {
                if (context != null && intent != null && intent.getAction() != null && TextUtils.equals((CharSequence)intent.getAction(), (CharSequence)"country_info")) {
                    final Fragment fragment = (Fragment)this.activityRef.get();
                    // If the fragment has been collected, get() returns null and the instanceof
                    // test fails, so the broadcast is dropped.
                    if (fragment instanceof LoginHost) {
                        final BaseBundle extras = intent.getExtras();
                        if (extras != null) {
                            final String json = extras.getString("data");
                            com.meituan.passport.pojo.CountryData countryData = null;
                            try {
                                // A missing data extra or malformed JSON gives null, and
                                // onCountrySelected must accept null.
                                countryData = new Gson().fromJson(json, CountryData.class);
                            }
                            catch (Exception ex) {
                                // A parse failure is reported and becomes null rather than
                                // escaping from onReceive.
                                SkyeyeConfig.reportError();
                                countryData = null;
                            }
                            ((LoginHost)fragment).onCountrySelected(countryData);
                        }
                    }
                }
                return;
            }
        }
    }
}
