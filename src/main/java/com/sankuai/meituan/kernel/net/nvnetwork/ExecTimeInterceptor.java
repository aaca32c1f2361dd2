/*
 * Hooks into an NV network interceptor chain in one of two modes fixed at construction. Mode 0
 * submits a DnsTask for the request host to NetThreadPool, then forwards the request unchanged;
 * other modes forward it and, if it carries a retrofit_exec_time header, map the response through
 * an ExecTimeFunc holding the start time and URL.
 */
package com.sankuai.meituan.kernel.net.nvnetwork;

import com.dianping.nvnetwork.InterceptorChain;
import com.dianping.nvnetwork.RealChainStep;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.common.locate.ExecTimeFunc;
import com.sankuai.meituan.kernel.net.utils.DnsTask;
import com.sankuai.meituan.kernel.net.utils.NetThreadPool;
import com.sankuai.meituan.retrofit2.HttpUrl;

import rx.Observable;

public final class ExecTimeInterceptor implements RxInterceptor {
    /**
     * Only 0 is tested; every other value takes the timing branch.
     */
    public final int mode;

    public ExecTimeInterceptor(int i) {
        this.mode = i;
    }

    @Override
    public final Observable intercept(InterceptorChain chain) {
        // mode 0 submits a task for the request host; other modes time requests marked with "retrofit_exec_time"
        switch (this.mode) {
            case 0:
                RealChainStep chainStep = (RealChainStep) chain;
                Request request = chainStep.request;
                String host = HttpUrl.parse(request.url()).host();
                NetThreadPool threadPoolInstance = NetThreadPool.getInstance();
                // The submitted task's result is never read; proceed follows at once.
                threadPoolInstance.submit(new DnsTask(host, 0));
                return chainStep.proceed(request);
            default:
                chainStep = (RealChainStep) chain;
                request = chainStep.request;
                Observable observable;
                if (request.headers() != null && request.headers().containsKey("retrofit_exec_time")) {
                    // Read before proceed is called; a request with null headers or without that
                    // key skips timing and returns proceed's observable untouched.
                    long currentTimeMillis = System.currentTimeMillis();
                    String url = request.url();
                    Observable proceeded = chainStep.proceed(request);
                    ExecTimeFunc execTimeFunc = new ExecTimeFunc();
                    execTimeFunc.interceptor = this;
                    execTimeFunc.startTime = currentTimeMillis;
                    execTimeFunc.url = url;
                    observable = proceeded.map(execTimeFunc);
                } else {
                    observable = chainStep.proceed(request);
                }
                return observable;
        }
    }
}
