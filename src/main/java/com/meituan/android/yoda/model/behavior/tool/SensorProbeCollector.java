package com.meituan.android.yoda.model.behavior.tool;

import com.dianping.logreportswitcher.utils.DistributionInfo;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.util.List;

/**
 * A raw response that RetrofitCall wraps with the distribution info it records of it; everything
 * else is the wrapped response's. Only the members that RetrofitCall uses.
 */
public final class SensorProbeCollector implements RawResponse {
    public Object holder;
    public DistributionInfo distributionInfo;
    public RawResponse response;

    @Override
    public ResponseBody body() {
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
