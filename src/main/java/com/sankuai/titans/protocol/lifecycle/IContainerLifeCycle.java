package com.sankuai.titans.protocol.lifecycle;

import com.sankuai.titans.protocol.context.ITitansContainerContext;

/**
 * A plugin's callbacks for the life of the container that shows pages.
 */
public interface IContainerLifeCycle {
    /**
     * Every method is abstract; extend ContainerLifeCycleAdapter to skip the ones a plugin does
     * not need.
     */
    void onContainerCreated(ITitansContainerContext context);

    void onContainerResume(ITitansContainerContext context);

    void onContainerPause(ITitansContainerContext context);

    void onContainerDestroy(ITitansContainerContext context);
}
