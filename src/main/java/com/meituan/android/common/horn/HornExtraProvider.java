package com.meituan.android.common.horn;

import com.meituan.android.common.horn.extra.sharkpush.SharkPushHandler;
import com.meituan.android.common.horn.extra.uuid.UuidHandler;

/**
 * The handlers Horn's extra features use (the device's uuid, Shark push): by default none, so a
 * feature without a handler is left out; a subclass hands its own in.
 */
public class HornExtraProvider {

    public UuidHandler getUuidHandler() {
        return null;
    }

    public SharkPushHandler getSharkPushHandler() {
        return null;
    }
}
