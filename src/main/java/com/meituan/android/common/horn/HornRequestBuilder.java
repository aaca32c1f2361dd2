/*
 * Builds a HornRequest whose params come from the inherited c map, with the builder's callbacks
 * and filters attached.
 */
package com.meituan.android.common.horn;

import android.content.Context;

import androidx.compose.foundation.pager.C;

import java.util.HashMap;

public final class HornRequestBuilder extends C {
    public HashMap callbacks;
    public HashMap filters;

    public HornRequestBuilder(Context applicationContext) {
        super(applicationContext);
    }

    @Override
    public final HornRequest b() {
        // An empty map replaces a null one, so the request's params are never null.
        if ((HashMap) this.c == null) {
            this.c = new HashMap<>();
        }

        HornRequest request = new HornRequest();
        request.params = (HashMap) this.c;
        request.callbacks = this.callbacks;
        request.filters = this.filters;
        request.copyFrom(this);
        return request;
    }
}
