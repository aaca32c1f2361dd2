package com.meituan.android.common.locate.provider;

import java.util.List;

import rx.Subscriber;

/**
 * Work that a tunnel event hands on for later: subscribed to a delayed empty observable, it runs
 * when that observable completes. Kind 6 runs each item of the event that is a Runnable, in order;
 * the other items are left alone.
 */
public final class DelayedAction extends Subscriber<Object> {
    public final Object target;
    public final List<?> items;
    public final int kind;

    public DelayedAction(Object target, List<?> items, int kind) {
        this.target = target;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public void onCompleted() {
        if (kind == 6 && items != null) {
            for (Object item : items) {
                // Items that are not Runnable are skipped, and a Runnable that throws stops the
                // rest of the list.
                if (item instanceof Runnable) {
                    ((Runnable) item).run();
                }
            }
        }
    }

    /**
     * Errors are dropped, so after an error the items never run.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object o) {
    }
}
