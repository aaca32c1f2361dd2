package com.sankuai.meituan.location.collector.utils;

import android.content.pm.Signature;

/**
 * Whether an installed app may be talked to: without the check any app may; with it, only an app
 * that is signed (carries at least one signature).
 */
public final class SignatureUtils {
    private SignatureUtils() {
    }

    public static boolean checkSignatures(Signature[] signatures, boolean check) {
        // With check on, a null or empty array fails; without it, anything passes.
        return !check || (signatures != null && signatures.length > 0);
    }
}
