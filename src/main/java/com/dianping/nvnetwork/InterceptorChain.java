package com.dianping.nvnetwork;

/**
 * This is a marker type. The chain is cast to RealChainStep at the point of use.
 */
public interface InterceptorChain {
}
