// Stand-in for the vivo push SDK's worker under its short name (g): a() is the one background
// executor its tasks run on (the SDK is not served here).
package com.vivo.push.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class g {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> new Thread(r, "vivo-push"));

    private g() {
    }

    public static ExecutorService a() {
        return EXECUTOR;
    }
}
