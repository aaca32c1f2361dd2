// Stand-in for a short-named Xiaomi push SDK class that the verification SDK uses as the device
// fingerprint's source: it holds the app context (a_3) the fingerprint is read from. The push
// client's channel helper (metrics' traffic TaskRunnable) keeps its lazily made shared instance in b.
package com.xiaomi.push;

import android.content.Context;

public final class h0 {
    public static volatile h0 b;
    public Context a_3;
}
