package com.meituan.android.common.unionid.oneid.appid;

import android.content.Context;
import android.util.Log;

import com.meituan.android.common.unionid.oneid.oaid.OaidResult;
import com.meituan.android.common.unionid.oneid.oaid.OemBrand;

import java.lang.reflect.Method;

/**
 * Picks the OAID reader for a vendor. Only the vendors whose system exposes the id to the app
 * itself have one; the others need the vendor's SDK, which the app does not bundle, so they get
 * none.
 */
public class AppIdFactory {
    protected AppIdFactory() {
    }

    /** Writes the flag into a composable's state (compose.StateSetterAction ids 11 to 14). */
    public static void setFlag(androidx.compose.runtime.Z state, boolean value) {
        b.c(state, value);
    }

    /** Logs a failure of an SDK step under its tag. */
    public static void logException(String tag, Throwable throwable) {
        // String.valueOf turns a null throwable into the text "null" instead of throwing.
        Log.e(tag, String.valueOf(throwable), throwable);
    }

    /**
     * Only Xiaomi gets a reader. Every other brand, and null, gives null, so callers must check
     * for it.
     */
    public static AppIdResult fromBrand(OemBrand brand) {
        if (brand == OemBrand.XIAOMI) {
            return new XiaomiIdProvider();
        }
        return null;
    }

    /** Xiaomi's ROM serves the id through the hidden IdProviderImpl class. */
    static final class XiaomiIdProvider extends AppIdResult {
        private static final String PROVIDER_CLASS = "com.android.id.impl.IdProviderImpl";

        @Override
        public boolean isSupported(Context context) {
            try {
                // Any Throwable counts as not supported, LinkageError included.
                Class.forName(PROVIDER_CLASS);
                return true;
            } catch (Throwable e) {
                return false;
            }
        }

        @Override
        public OaidResult fetchOaid(Context context) {
            try {
                Class<?> providerClass = Class.forName(PROVIDER_CLASS);
                Method getOaid = providerClass.getMethod("getOAID", Context.class);
                // The class and getOAID(Context) are found by reflection, and a new provider
                // instance is made on each fetch.
                Object oaid = getOaid.invoke(providerClass.newInstance(), context);
                // A null id becomes a failed result with an empty oaid, not limited.
                if (oaid == null) {
                    return new OaidResult(false, "", false, "oaid is null");
                }
                return new OaidResult(true, oaid.toString(), false, null);
            } catch (Throwable e) {
                // No exception leaves this method. The message may be null.
                return new OaidResult(false, "", false, e.getMessage());
            }
        }
    }
}
