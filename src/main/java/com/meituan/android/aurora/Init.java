/*
 * Adapter for IInit whose onInit and onAsyncInit forward to init and asyncInit, which do nothing
 * unless overridden; subclasses must supply tag.
 */
package com.meituan.android.aurora;

import android.app.Application;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Deprecated
@Keep
public abstract class Init implements IInit {
    protected int flags;

    @Override
    @Deprecated
    public void init(@NonNull Application context) {
    }

    @Override
    @Deprecated
    public void asyncInit(@NonNull Application context) {
    }

    public void onInit(@NonNull Application context) {
        init(context);
    }

    public void onAsyncInit(@NonNull Application context) {
        asyncInit(context);
    }

    public void setFlags(int flags) {
        // Bits are ORed in, so flags only accumulate: setFlags(1) then setFlags(4) leaves 5.
        this.flags |= flags;
    }

    @Override
    public abstract String tag();
}
