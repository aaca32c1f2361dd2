package com.sankuai.titans.protocol.lifecycle;

import com.sankuai.titans.protocol.context.ITitansContainerContext;

/**
 * IContainerLifeCycle that ignores every callback; plugins override the ones they need.
 */
public class ContainerLifeCycleAdapter implements IContainerLifeCycle {
    /**
     * Every body is empty, so a subclass overrides only the callbacks it needs and the rest do
     * nothing.
     */
    @Override
    public void onContainerCreated(ITitansContainerContext context) {
    }

    @Override
    public void onContainerResume(ITitansContainerContext context) {
    }

    @Override
    public void onContainerPause(ITitansContainerContext context) {
    }

    @Override
    public void onContainerDestroy(ITitansContainerContext context) {
    }
}
