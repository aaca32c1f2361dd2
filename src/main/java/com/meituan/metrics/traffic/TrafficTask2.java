package com.meituan.metrics.traffic;

/**
 * Runnable that passes its owner to RemoveCallback.invoke when run; type is stored, but both
 * switch branches make the same call, so it does not change behaviour.
 */
public final class TrafficTask2 implements Runnable {
    public final int type;

    public final RemoveCallback owner;

    public TrafficTask2(RemoveCallback owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                RemoveCallback.invoke(owner);
                break;

            default:
                RemoveCallback.invoke(owner);
                break;
        }
    }
}
