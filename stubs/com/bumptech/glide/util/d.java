// Stand-in for Glide's timing helper (short name d): a is the platform API level, by which
// Glide picks the clock it times work with.
package com.bumptech.glide.util;

public final class d {
    public static final int a = android.os.Build.VERSION.SDK_INT;

    private d() {
    }
}
