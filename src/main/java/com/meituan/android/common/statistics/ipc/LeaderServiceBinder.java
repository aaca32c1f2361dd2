package com.meituan.android.common.statistics.ipc;

import android.os.Binder;

/**
 * The binder LeaderService hands each client that binds to it; it keeps the service it came from.
 */
public final class LeaderServiceBinder extends Binder {
    public final LeaderService service;

    public LeaderServiceBinder(LeaderService service) {
        this.service = service;
    }
}
