/*
 * Decides from fixed tables of integer response codes whether a response is handled and whether an
 * error code counts as special. shouldHandle accepts directCodes outright, and accepts groupCodes
 * only after a category check on the response; isSpecialCode consults only thirdPartyCodes. The
 * arrays are public and mutable, so any caller can change their entries.
 */
package com.meituan.android.yoda.config;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.O;

public abstract class ErrorCodeConfig {

    public static final int[] directCodes = {
            121001, 121002, 121003, 121005, 121006, 121007, 121018, 121044, 121045, 121049,
            121070, 121114, 121071, 121099, 121000, 1211111, 121123, 121124, 121125, 121126
    };

    public static final int[] groupCodes = {
            121004, 121009, 121010, 121011, 121036, 121040, 121042, 121043, 121046, 121050,
            121051, 121052, 121053, 121055, 121056, 121114, 121057, 121058, 121061, 121064,
            121065, 121066, 121067, 121086, 121087, 121088, 121098, 121099, 121094, 121103,
            121104, 121038
    };

    public static final int[] retryCodes = {
            121080, 121081, 121090, 121091, 121079, 121084, 121095, 121008, 121100, 121101,
            121102, 121116, 121122, 121141, 121143, 121178, 121179, 121146, 121147, 121149,
            121097, 121139
    };

    public static final int[] thirdPartyCodes = {
            121100, 121101, 121102, 121079
    };


    public static final int[] fallbackCodes = {
            121084, 121100, 121101, 121102, 121079
    };

    /**
     * Example: 121114 is in both directCodes and groupCodes, so the first loop returns true
     * whatever the category is. 121004 is only in groupCodes, so it needs the category check to
     * pass.
     */
    public static boolean shouldHandle(int responseCode, String response) {
        for (int directCode : directCodes) {
            if (directCode == responseCode) {
                return true;
            }
        }
        // 仅在类别不是 GROUP 时检查 groupCodes
        if (O.J(response) != null && O.J(response).result.data != null && !"GROUP".equals((String) O.J(response).result.data.get("category"))) {
            for (int groupCode : groupCodes) {
                if (groupCode == responseCode) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Example: 121100 gives true. 121084 is in fallbackCodes and retryCodes but not in
     * thirdPartyCodes, so it gives false.
     */
    public static boolean isSpecialCode(int errorCode) {
        for (int specialCode : thirdPartyCodes) {
            if (specialCode == errorCode) {
                return true;
            }
        }
        return false;
    }
}
