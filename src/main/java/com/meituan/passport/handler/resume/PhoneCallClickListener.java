/*
 * Handles a click by reporting it with the stored source, tag and time code passed through b.o,
 * and for action type 0 also opening the service phone link taken from a string resource. The
 * fields are fixed at construction, so one listener does the same thing on every click.
 */
package com.meituan.passport.handler.resume;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportReporter;
import com.meituan.passport.utils.PassportUtils;
import com.sankuai.gn.android.intermedia.StringResourceIds;

import kotlin.math.b;

public final class PhoneCallClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String source;
    public final int sourceTag;
    public final int timeCode;
    /**
     * Chooses the branch in onClick: 0 reports and dials, and any other value only reports.
     */
    public final int actionType;

    public PhoneCallClickListener(Activity activity, String source, int sourceTag, int timeCode, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
        this.source = source;
        this.sourceTag = sourceTag;
        this.timeCode = timeCode;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType){
            // action 0 also dials the service phone after reporting the click
            case 0:{
                PassportReporter.getInstance().reportClick(this.activity, this.source, b.o(this.timeCode), this.sourceTag);
                Intent intent;
                try{
                    // The URI comes from a string resource, so which app opens it depends on that
                    // resource and on the handlers installed on the device.
                    intent = new Intent("android.intent.action.VIEW", Uri.parse(
                            PassportUtils.getString(StringResourceIds.passport_service_phone_uri, this.activity)));
                    // NEW_TASK starts the target activity in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.activity.startActivity(intent);
                    Toast.makeText(this.activity, PassportUtils.getString(StringResourceIds.passport_service_phone_time,
                            this.activity), Toast.LENGTH_LONG).show();
                }catch (ActivityNotFoundException ex) {
                    // Reached when no installed app handles the intent. The snackbar is attached
                    // to the content view, and the toast above is skipped because startActivity
                    // threw first. The click was already reported before the try.
                    LoginUtils.createViewSnackbar(this.activity
                            .getWindow().getDecorView().findViewById(android.R.id.content)
                            , PassportUtils.getString(StringResourceIds.passport_device_donot_support_phone_call,
                                    this.activity)).show();
                }
                break;
            }
            default:{
                PassportReporter.getInstance().reportClick(this.activity, this.source, b.o(this.timeCode), this.sourceTag);
            }


        }

    }
}
