/*
 * Adapts an RxJava Subscriber to an Action1 whose behaviour is fixed by the type given at
 * construction: it forwards a login event, an error, or a plain value to that subscriber.
 */
package com.meituan.passport;

import rx.Subscriber;
import rx.functions.Action1;

public final class SubscriberAction implements Action1 {
    // 0: login event, 1: error, otherwise: next value
    public final int type;

    public SubscriberAction(Subscriber subscriber, int i) {
        this.type = i;
        this.subscriber = subscriber;
    }

    @Override
    public final void call(Object obj) {
        switch (this.type) {
            case 0:
                UserCenter.emitLoginEvent(this.subscriber, (UserCenter.LoginEvent) obj);
                return;
            case 1:
                this.subscriber.onError((Throwable) obj);
                return;
            default:
                // Every type other than 0 or 1 lands here, so unknown codes act as onNext.
                this.subscriber.onNext(obj);
                return;
        }
    }

    public final Subscriber subscriber;
}
