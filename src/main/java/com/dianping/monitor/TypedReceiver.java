package com.dianping.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.common.locate.util.LogUtils;

/**
 * A broadcast receiver whose kind picks what it listens for. Kind 12, the location collector's:
 * the location reporter's config broadcast; the collector reads its config from preferences on
 * each use, so the broadcast is only logged.
 */
public final class TypedReceiver extends BroadcastReceiver {
    public final int kind;

    /**
     * The kind is fixed for the receiver's life, so what it reacts to never changes.
     */
    public TypedReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every other kind, and a null intent, is ignored.
        if (kind == 12 && intent != null) {
            LogUtils.d("LocationCollectorManager receiver " + intent.getAction());
        }
    }
}
