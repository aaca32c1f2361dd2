/*
 * Runnable that hands one message to a subscription's callback as onMessage(command, message);
 * every action value takes the same path, so action never changes what is delivered.
 */
package com.dianping.sharkpush;

public final class PushDeliveryTask implements Runnable {

    public final PushSubscription s;
    public final byte[] message;
    public final int action;

    public PushDeliveryTask(PushSubscription subscription, byte[] msg, int code) {
        this.action = code;
        this.s = subscription;
        this.message = msg;
    }

    @Override
    public final void run() {
        if (action == 0) {
            s.callback.onMessage(s.command, message);
        } else {
            s.callback.onMessage(s.command, message);
        }
    }

}
