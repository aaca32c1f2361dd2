package com.meituan.passport.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

/**
 * A clickable span that opens a URL kept in a string resource, read at click time, inside this
 * app's own package. It is drawn in the paint's link color with no underline.
 */
public final class UrlClickableSpan extends ClickableSpan {
    public final Context context;
    public final int stringResId;

    public UrlClickableSpan(Context ctx, int id) {
        super();
        this.context = ctx;
        this.stringResId = id;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        String url = context.getString(this.stringResId);
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // setPackage limits resolution to this app, so the link opens only if one of its own
        // activities handles it; otherwise startActivity throws, and the catch reports the failure
        // instead of crashing.
        intent.setPackage(context.getPackageName());
        intent.putExtra("com.android.browser.application_id", context.getPackageName());
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            SkyeyeConfig.reportException();
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
