/*
 * Collects child Subscription objects in a lazily created HashSet and unsubscribes them as a
 * group. A volatile unsubscribed flag lets each method return early without taking the lock. Every
 * method that touches the set checks the flag again inside synchronized(this), so the set is only
 * read or replaced under the lock. Children are unsubscribed only after the lock is released,
 * either one at a time or through unsubscribeFromAll. Once unsubscribe has run, the set is
 * dropped: later add calls unsubscribe the new child at once, and clear, remove and
 * hasSubscriptions do nothing or return false.
 */
package rx.subscriptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscription;
import rx.exceptions.Exceptions;

public final class CompositeSubscription implements Subscription {
    /**
     * Written only inside the lock and never set back to false; it is read without the lock only
     * for the early exits.
     */
    private volatile boolean unsubscribed;
    /**
     * Null until the first add or the varargs constructor. Both clear and unsubscribe set it back
     * to null, so the old set is handed off whole to unsubscribeFromAll.
     */
    private Set<Subscription> subscriptions;

    public CompositeSubscription() {
    }

    public CompositeSubscription(Subscription... subscriptions) {
        // Duplicate arguments collapse to one entry because the backing store is a set, so each
        // child is unsubscribed once.
        this.subscriptions = new HashSet(Arrays.asList(subscriptions));
    }

    /**
     * Every child is tried even when an earlier one throws. The errors are collected and passed to
     * Exceptions.throwIfAny after the loop, so one failure does not leave the remaining children
     * subscribed.
     */
    private static void unsubscribeFromAll(Collection<Subscription> subscriptions) {
        if (subscriptions == null) {
            return;
        }

        List<Throwable> es = null;
        for (Subscription s : subscriptions) {
            try {
                s.unsubscribe();
            } catch (Throwable ex) {
                if (es == null) {
                    es = new ArrayList<Throwable>();
                }
                es.add(ex);
            }
        }
        Exceptions.throwIfAny(es);
    }

    public void add(final Subscription s) {
        if (s.isUnsubscribed()) {
            return;
        }
        // The unlocked read is only a shortcut; the second check under the lock decides. That way
        // a concurrent unsubscribe cannot run between the check and the insert and leave an
        // orphaned child in a dropped set.
        if (!unsubscribed) {
            synchronized (this) {
                if (!unsubscribed) {
                    if (subscriptions == null) {
                        subscriptions = new HashSet<Subscription>(4);
                    }
                    subscriptions.add(s);
                    return;
                }
            }
        }
        // call after leaving the synchronized block so we're not holding a lock while executing this
        s.unsubscribe();
    }

    public void clear() {
        if (unsubscribed) {
            return;
        }
        Collection<Subscription> subscriptions;
        synchronized (this) {
            if (unsubscribed || this.subscriptions == null) {
                return;
            }
            // The field is swapped to null under the lock and the detached set is unsubscribed
            // outside it, so child callbacks never run while the lock is held. Unlike unsubscribe,
            // this leaves the composite usable for later add calls.
            subscriptions = this.subscriptions;
            this.subscriptions = null;
        }
        unsubscribeFromAll(subscriptions);
    }

    public boolean hasSubscriptions() {
        if (unsubscribed) {
            return false;
        }
        synchronized (this) {
            return !unsubscribed && subscriptions != null && !subscriptions.isEmpty();
        }
    }

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }

    public void remove(final Subscription s) {
        if (unsubscribed) {
            return;
        }
        boolean unsubscribe = false;
        synchronized (this) {
            if (unsubscribed || subscriptions == null) {
                return;
            }
            // Only a child that was actually present is unsubscribed, so removing an unknown or
            // already removed child has no effect.
            unsubscribe = subscriptions.remove(s);
        }
        if (unsubscribe) {
            // if we removed successfully we then need to call unsubscribe on it (outside of the lock)
            s.unsubscribe();
        }
    }

    @Override
    public void unsubscribe() {
        if (unsubscribed) {
            return;
        }
        Collection<Subscription> subscriptions;
        synchronized (this) {
            if (unsubscribed) {
                return;
            }
            // Setting the flag and taking the set in the same locked block ensures that only the
            // first caller receives the children.
            unsubscribed = true;
            subscriptions = this.subscriptions;
            this.subscriptions = null;
        }
        // we will only get here once
        unsubscribeFromAll(subscriptions);
    }

}
