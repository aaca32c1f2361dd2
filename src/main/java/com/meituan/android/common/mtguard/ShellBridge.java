/*
 * Connects Java code with the native method main. main1 and main3 call into it and turn anything
 * thrown into a logged error plus an empty string or null. main2 serves values from MTGuard's
 * static fields by numeric id, and each of its cases catches its own Throwable, logs it and
 * returns null.
 */
package com.meituan.android.common.mtguard;

import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;

public class ShellBridge {

    /**
     * Returns the first element of the native result only when it is a String. A null result, a
     * null or non-String first element, or an empty array (whose index error is caught) all give
     * "".
     */
    public static String main1(int i, Object[] args) {
        try {
            Object[] result = ShellBridge.main(i, args);
            return (result == null || !(result[0] instanceof String)) ? "" : (String) result[0];
        } catch (Throwable th) {
            MTGuardLog.setErrorLogan(th);
            return "";
        }
    }

    // Values requested by the native layer, selected by id.
    public static Object main2(int i, Object[] args) {
        switch (i) {
            case 1:
                return "6.5.4";
            case 2:
                try {
                    return MTGuard.sPackageName;
                } catch (Throwable th) {
                    MTGuardLog.setErrorLogan(th);
                    return null;
                }
            case 3:
                try {
                    return MTGuard.dataDir;
                } catch (Throwable th) {
                    MTGuardLog.setErrorLogan(th);
                    return null;
                }
            case 4:
                try {
                    return MTGuard.sPic;
                } catch (Throwable th) {
                    MTGuardLog.setErrorLogan(th);
                    return null;
                }
            case 5:
                try {
                    return MTGuard.sSec;
                } catch (Throwable th) {
                    MTGuardLog.setErrorLogan(th);
                    return null;
                }
            case 6:
                try {
                    return MTGuard.sAppKey;
                } catch (Throwable th) {
                    MTGuardLog.setErrorLogan(th);
                    return null;
                }
            case 7:
                try {
                    return String.valueOf(MTGuard.sFirstLaunchTime);
                } catch (Throwable th) {
                    MTGuardLog.setErrorLogan(th);
                    return null;
                }
            case 8:
                try {
                    // Case 8 is the only case that writes. It stores args[0] into MTGuard.DfpId
                    // and returns null, and a null or empty args array or a non-String element is
                    // caught and logged.
                    MTGuard.DfpId = (String) args[0];
                    return null;
                } catch (Throwable th) {
                    MTGuardLog.setErrorLogan(th);
                    return null;
                }
            case 9:
                try {
                    return MTGuard.sSystemContext;
                } catch (Throwable th) {
                    MTGuardLog.setErrorLogan(th);
                    return null;
                }
            case 10:
                try {
                    // A new array is built on each call, so a caller that changes it does not
                    // affect later results.
                    return new String[]{"1.1.4", "1.1.6", "1.1.1"};
                } catch (Throwable th) {
                    MTGuardLog.setErrorLogan(th);
                    return null;
                }
            default:
                return null;
        }
    }

    /**
     * Passes the native array through unchanged, so null means either the native code returned
     * null or it threw.
     */
    public static Object[] main3(int i, Object[] args) {
        try {
            return ShellBridge.main(i, args);
        } catch (Throwable th) {
            MTGuardLog.setErrorLogan(th);
            return null;
        }
    }

    /**
     * Bound through JNI, so if its native library is not loaded, the resulting link error is
     * caught and logged by main1 and main3.
     */
    private static native Object[] main(int i, Object[] args);
}
