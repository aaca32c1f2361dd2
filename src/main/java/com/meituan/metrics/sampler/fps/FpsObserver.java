/*
 * Empty interface with no members, so implementing it adds no methods.
 */
package com.meituan.metrics.sampler.fps;

public interface FpsObserver {
}
