/*
 * Runs one step of an interceptor chain over a NetworkCall. A step at index i passes the request
 * to interceptor i, with a new step at i+1 to proceed with. Past the last interceptor, the step
 * records timing and performs the exchange through the service chosen by the call's context holder
 * for cached types, or through the fork manager otherwise. The result then passes through the
 * call's cache or network handler and onResponse.
 */
package com.dianping.nvnetwork;

import com.dianping.nvnetwork.cache.CacheType;
import rx.Observable;

public final class RealChainStep implements InterceptorChain {

    public final int index;
    public final NetworkCall chain;
    public final Request request;
    public int callCount;

    public RealChainStep(NetworkCall chain, int index, Request request) {
        this.chain = chain;
        this.index = index;
        this.request = request;
    }

    @Override
    public final Observable proceed(Request request) {
        // An interceptor may rebuild the request, so its id is reset to the call's original id;
        // the TextLogCache lookup and the handlers below then use one id.
        if (!request.reqId().equals(chain.request.reqId())) {
            request = request.newBuilder().reqId(chain.request.reqId()).build();
        }
        // callCount counts proceed calls on this step object only; each call from a step builds a
        // fresh step.
        callCount++;
        //判断用户是否自定义了interceptor，对同一个Request调用了两次procee进行校验
        if (index > 0) {
            RxInterceptor caller = chain.interceptors.get(index - 1);
            if (callCount > 1) {
                throw new IllegalStateException("network interceptor " + caller
                        + " must call proceed() exactly once");
            }
        }
        // With two interceptors, steps 0 and 1 delegate and step 2 performs the exchange.
        if (index < chain.interceptors.size()) {
            // 调用interceptors中的Interceptor
            RealChainStep next = new RealChainStep(chain, index + 1, request);
            RxInterceptor interceptor = chain.interceptors.get(index);
            Observable<Response> outcome = interceptor.intercept(next);
            if (outcome == null) {
                throw new NullPointerException("network interceptor " + interceptor
                        + " returned null");
            }
            return outcome;
        }

        // 到了最后
        // 所有拦截器拦截完后，执行网络访问
        // 而request的更新完全是按照包裹顺序在进行
        chain.currentRequest = request;

        TextLog textLog = TextLogCache.get(request.reqId());
        // timestampP becomes the nanoseconds since timestampC, the time spent before reaching the
        // exchange.
        textLog.timestampP = System.nanoTime() - textLog.timestampC;
        textLog.appendWithTimestamp("if");
        // finishTime holds milliseconds elapsed since createTime, not a clock time.
        chain.finishTime = System.currentTimeMillis() - chain.createTime;

        // 处理Cache-Support
        if (request.defaultCacheType() == CacheType.SERVICE) {
            request.addHeaders("Cache-Support", "true");
        }

        // lambdas below need an effectively final reference
        final Request execRequest = request;
        Observable<Response> outcome = null;
        if (request.defaultCacheType() == CacheType.NORMAL || request.defaultCacheType() == CacheType.HOURLY
                || request.defaultCacheType() == CacheType.DAILY || request.defaultCacheType() == CacheType.SERVICE) {
            outcome = chain.contextHolder.selectService(request).exec(request)
                    .flatMap(response -> chain.onCacheResponse(execRequest, response, false));
        } else {
            outcome = chain.forkManager.exec(request)
                    .flatMap(response -> chain.onNetworkResponse(execRequest, response));
        }
        // onResponse runs for every emitted response on both paths, after the cache or network
        // handler.
        return outcome.doOnNext(response -> chain.onResponse(execRequest, response));
    }
}
