package com.airbnb.lottie;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Stand-in for Lottie's loading task under its short name: f computes the result, g holds it
 * once known, c_3 and d are the success and failure listeners told about it.
 */
public class y {
    public final Set<u> c_3 = new LinkedHashSet<>();
    public final Set<u> d = new LinkedHashSet<>();
    public final FutureTask<w> f;
    public volatile w g;

    public y(Callable<w> loader) {
        // The task is only wrapped: nothing here runs f or tells the listeners, unlike Lottie's
        // LottieTask, which starts its task when built.
        this.f = new FutureTask<>(loader);
    }
}
