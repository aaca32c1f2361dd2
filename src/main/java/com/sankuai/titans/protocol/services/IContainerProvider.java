/*
 * Hands out the container adapter through a single accessor.
 */
package com.sankuai.titans.protocol.services;

public interface IContainerProvider {
    IContainerAdapter getIContainerAdapter();
}
