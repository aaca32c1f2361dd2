package com.meituan.android.common.emulatordetection;

import android.os.Build;

/**
 * Tells whether the device looks like an emulator from what its build says about itself.
 */
public final class EmulatorDetectionProcessor {
    private static volatile String emulatorInfo;

    /** The build traits that mark an emulator, joined by ';', or "" on a real device. */
    public static String getEmulatorInfo() {
        // Computed once and kept. Two threads may both compute it, and they get the same text
        // because the build fields do not change.
        if (emulatorInfo == null) {
            StringBuilder traits = new StringBuilder();
            if (Build.FINGERPRINT != null && Build.FINGERPRINT.startsWith("generic")) traits.append("fingerprint;");
            if (Build.HARDWARE != null && (Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu"))) traits.append("hardware;");
            if (Build.PRODUCT != null && Build.PRODUCT.contains("sdk")) traits.append("product;");
            emulatorInfo = traits.toString();
        }
        return emulatorInfo;
    }

    public static boolean isEmulator() {
        // Any one matching trait is enough to count as an emulator.
        return !getEmulatorInfo().isEmpty();
    }
}
