/*
 * Reads the device UUID synchronously and keeps the raw result, possibly null, in the uuid field.
 * Callers get an empty string instead of null.
 */
package com.meituan.passport.plugins;

import android.content.Context;

import com.meituan.uuid.GetUUID;

import rx.Observable;

public final class DeviceUuidHolder {
    public static DeviceUuidHolder instance;
    public String uuid;
    public Observable uuidObservable;

    public final String getUuid(Context context) {
        String syncUUID = GetUUID.getInstance().getSyncUUID(context, null);
        this.uuid = syncUUID;
        return syncUUID != null ? syncUUID : "";
    }
}
