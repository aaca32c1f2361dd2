/*
 * When the app comes to the foreground, clears the shared HttpServiceRouter background flag. If a
 * context is set and its provider reports available, it then posts n(20) to LocateManager.
 */
package com.meituan.android.common.locate.lifecycle;

import android.content.Context;

import androidx.emoji2.text.n;

import com.dianping.nvnetwork.fork.HttpServiceRouter;
import com.meituan.android.common.locate.provider.ProviderFactory;
import com.meituan.android.common.locate.util.LocateManager;

public final class ForegroundListener implements com.meituan.android.common.metricx.helpers.ForegroundListener {
    @Override
    public final void onForeground() {
        HttpServiceRouter.inBackground = false;
        Context context = io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e;
        // A null context skips the provider lookup entirely, so nothing is posted until that
        // context has been set.
        if (context != null && ProviderFactory.getProvider(context).available) {
            LocateManager.instance().post(new n(20));
        }
    }
}
