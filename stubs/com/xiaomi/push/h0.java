// Stand-in for a short-named Xiaomi push SDK class that the verification SDK uses as the device
// fingerprint's source: it holds the app context (a_3) the fingerprint is read from.
package com.xiaomi.push;

import android.content.Context;

public final class h0 {
    public Context a_3;
}
