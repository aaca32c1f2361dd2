/*
 * Runnable that calls the handler's _init on whatever thread runs it, passing false when mode is 0
 * and true for any other mode.
 */
package com.meituan.android.common.unionid.oneid;

public final class InitTask implements Runnable {

    public final int mode;
    public final OneIdHandler handler;

    public InitTask(OneIdHandler handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                handler._init(false);
                break;
            default:
                handler._init(true);
        }

    }
}
