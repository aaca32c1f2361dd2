package com.meituan.uuid;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;

import java.util.UUID;

/**
 * The app install's uuid: made once and kept in storage.
 */
public final class GetUUID {
    private static final GetUUID INSTANCE = new GetUUID();
    private volatile String uuid;

    public static GetUUID getInstance() {
        return INSTANCE;
    }

    /** The uuid, made now if there is none yet; listener is the caller's and is not called back. */
    public synchronized String getSyncUUID(Context context, Object listener) {
        if (uuid == null) {
            // Multi-process mode lets every process of the app read the same stored uuid.
            CIPStorageCenter store = CIPStorageCenter.instance(context, "uuid", CIPStorageCenter.MODE_MULTI_PROCESS);
            String stored = store.getString("uuid", null);
            if (stored == null) {
                // The 36-character UUID loses its four dashes and becomes 32 upper-case hex
                // digits.
                stored = UUID.randomUUID().toString().replace("-", "").toUpperCase();
                store.setString("uuid", stored);
            }
            uuid = stored;
        }
        return uuid;
    }

    /** The uuid once it has been made, else "". */
    public String getUUID(Context context) {
        // Storage is not read here, so before getSyncUUID runs in this process, "" is returned
        // even when a uuid is stored.
        return uuid == null ? "" : uuid;
    }
}
