// Stand-in for the short-named class com.huawei.secure.android.common.ssl.util.c (the vendor SDK
// is not served): only what callers use, g_3 the display density that dp sizes are scaled by; the
// task events (FinishEvent, ProgressEvent, NoTask) extend it.
package com.huawei.secure.android.common.ssl.util;

import android.content.res.Resources;

public class c {
    public static final float g_3 = Resources.getSystem().getDisplayMetrics().density;
}
