/*
 * Wraps a Context so that asking it for the application context hands back the wrapped base
 * context instead of the real application.
 */
package com.meituan.android.common.mtguard;

import android.content.Context;
import android.content.ContextWrapper;

public final class ContextWrapperImpl extends ContextWrapper {
    public ContextWrapperImpl(Context context) {
        super(context);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public final Context getApplicationContext() {
        return getBaseContext();
    }
}
