package com.meituan.android.privacy.impl.config;

public final class FailingTask extends SafeRunnable {

    public int mode;

    @Override
    public final void runTask() {
        // Mode 0 lets the exception escape to the caller; other modes catch and print it.
        switch (this.mode) {
            // Mode 0 fails; any other mode fails and only prints the error.
            case 0:
                throw null;
            default:
                try {
                    throw null;
                } catch (final Throwable e) {
                    e.printStackTrace();
                }
        }
    }
}
