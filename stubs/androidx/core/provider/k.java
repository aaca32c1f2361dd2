package androidx.core.provider;

import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for a short-named androidx.core thread factory built with a kind; its threads are
 * named for the kind, as the locate SDK's single-thread pool uses it.
 */
public final class k implements ThreadFactory {
    public final int kind;

    public k(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "Locate-single-" + kind);
    }
}
