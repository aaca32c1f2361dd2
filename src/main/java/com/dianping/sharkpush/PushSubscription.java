/*
 * Links a callback to a command with pending and enabled flags; two subscriptions are equal only
 * for the same callback instance and equal non-null commands.
 */
package com.dianping.sharkpush;

public final class PushSubscription {
    public PushCallback callback;
    public String command;
    public boolean pending;
    public boolean enabled;

    @Override
    public final boolean equals(final Object o) {
        if (o == null || !(o instanceof PushSubscription)) {
            return false;
        }

        PushSubscription another = (PushSubscription) o;
        return this.callback == another.callback
            && this.command != null && this.command.equals(another.command);
    }
}
