/*
 * Lets one provider object stand in for a single handler type. Type 0 returns it as the
 * UuidHandler, and type 1 returns it as the SharkPushHandler. Each other getter falls back to
 * HornExtraProvider.
 */
package com.meituan.android.common.horn;

import com.meituan.android.common.horn.extra.sharkpush.SharkPushHandler;
import com.meituan.android.common.horn.extra.uuid.UuidHandler;

public final class SwitchableExtraProvider extends HornExtraProvider {
    public final Object provider;
    public final int type;

    /**
     * The type must match the object passed, otherwise the cast in the matching getter throws
     * ClassCastException.
     */
    public SwitchableExtraProvider(int type, Object provider) {
        super();
        this.type = type;
        this.provider = provider;
    }

    @Override
    public UuidHandler getUuidHandler() {
        switch (type) {
            case 0:
                return (UuidHandler) provider;
        }
        return super.getUuidHandler();
    }

    @Override
    public SharkPushHandler getSharkPushHandler() {
        switch (type) {
            case 1:
                return (SharkPushHandler) provider;
        }
        return super.getSharkPushHandler();
    }
}
