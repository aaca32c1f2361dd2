/*
 * Runnable that, when run, delivers a stored key and result code to an IPermissionCallback, so the
 * result reaches the callback on whichever executor or thread runs the task.
 */
package com.meituan.android.privacy.impl.permission;

import com.meituan.android.privacy.interfaces.IPermissionCallback;

/**
 * 回调结果任务
 */
public final class CallbackResultTask implements Runnable {
    public final IPermissionCallback callback;
    public final String key;
    public final int code;
    /**
     * Only chooses a branch in run; every value, including 0, ends in the same onResult call with
     * key and code.
     */
    public final int mode;

    public CallbackResultTask(IPermissionCallback callback, String key, int code, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.key = key;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                this.callback.onResult(this.key, this.code);
                return;
            }
            default: {
                this.callback.onResult(this.key, this.code);
            }
        }
    }
}
