/*
 * An Activity built directly around a Context that forwards only getPackageManager to it. Sys
 * keeps one as activityWrapper so that Activity-only rationale queries can run without a real
 * screen.
 */
package com.meituan.android.privacy.interfaces.def.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public final class ContextActivity extends Activity {

    public final Context baseContext;

    public ContextActivity(Context baseContext) {
        this.baseContext = baseContext;
    }

    @Override
    public final PackageManager getPackageManager() {
        return baseContext.getPackageManager();
    }
}
