package com.meituan.android.yoda.model.behavior.tool;

import com.dianping.logreportswitcher.utils.DistributionInfo;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.util.List;

/**
 * A raw response that RetrofitCall wraps with the distribution info it records of it; everything
 * else is the wrapped response's. Only the members that RetrofitCall uses. Made with a dispatcher,
 * it is instead a spring animation handler's frame provider (metrics' ChoreographerFrameCallback):
 * the dispatcher (callbackHolder), the choreographer it posts on and the frame callback it posts.
 */
public final class SensorProbeCollector implements RawResponse {
    public Object holder;
    public DistributionInfo distributionInfo;
    public RawResponse response;
    public Object callbackHolder;
    public Object choreographer;
    public Object frameCallback;
    public Object call;
    public Object fragmentManager;
    public Object callback;
    /**
     * As the verification's sensor probe (getInstance): the accelerometer and gyroscope samples
     * it has taken, which a closing verification dialog reports.
     */
    public final Object accelerometerData = new java.util.ArrayList<>();
    public final Object gyroscopeData = new java.util.ArrayList<>();
    /**
     * The shared probe instance; wrapping a response uses new instances instead.
     */
    private static final SensorProbeCollector INSTANCE = new SensorProbeCollector();

    public static SensorProbeCollector getInstance() {
        return INSTANCE;
    }

    public SensorProbeCollector() {
    }

    /**
     * Must run on a thread that has a Looper, because Choreographer.getInstance throws otherwise.
     */
    public SensorProbeCollector(Object callbackHolder) {
        this.callbackHolder = callbackHolder;
        this.choreographer = android.view.Choreographer.getInstance();
    }

    @Override
    public ResponseBody body() {
        // Every RawResponse member defers to response, so response must be set first; on an
        // instance without it, each of these calls throws a NullPointerException.
        return response.body();
    }

    @Override
    public List headers() {
        return response.headers();
    }

    @Override
    public int code() {
        return response.code();
    }

    @Override
    public String reason() {
        return response.reason();
    }

    @Override
    public String url() {
        return response.url();
    }
}
