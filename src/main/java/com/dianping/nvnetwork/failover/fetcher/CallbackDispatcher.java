/*
 * Routes the three fetcher events either to one callback read from a p2 holder or to every
 * callback registered on a CoalescingFetcher. In the coalescing case it copies the list under the
 * fetcher's lock and runs the callbacks outside it, so they run unlocked while the list may
 * change. onComplete also empties the list and stores the outcome, which later
 * CoalescingFetcher.fetch calls replay instead of starting a new request.
 */
package com.dianping.nvnetwork.failover.fetcher;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.xiaomi.push.p2;

import java.util.ArrayList;
import java.util.Iterator;

// Type 0 forwards to the callback held for a timer fetcher; any other type fans out to the callbacks of a coalescing fetcher.
public final class CallbackDispatcher implements FetcherCallback {
    public final int type;
    /**
     * Either a p2 or a CoalescingFetcher, cast on every call according to type. A mismatch throws
     * ClassCastException.
     */
    public final Object target;

    public CallbackDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }
 
    @Override
    public final void onStart(AbstractFetcher fetcher, Request req) {
        switch (type) {
            case 0:
                // The holder's TimerFetcher is passed on in place of the fetcher that raised the
                // event, so the receiver sees the timer wrapper. A null callback drops the event.
                p2 holder = (p2) target;
                FetcherCallback fetcherCallback = (FetcherCallback) holder.b_3;
                if (fetcherCallback != null) {
                    fetcherCallback.onStart((TimerFetcher) holder.c, req);
                    return;
                }
                return;
            default:
                // Snapshot under the lock so the callbacks run without holding it.
                ArrayList snapshot = new ArrayList();
                synchronized (((CoalescingFetcher) target).lock) {
                    snapshot.addAll(((CoalescingFetcher) target).callbacks);
                }
                Iterator it = snapshot.iterator();
                while (it.hasNext()) {
                    ((FetcherCallback) it.next()).onStart(fetcher, req);
                }
                return;
        }
    }

    @Override
    public final void onComplete(AbstractFetcher fetcher, Response response, Throwable error) {
        switch (type) {
            case 0:
                p2 holder = (p2) target;
                // Completions that arrive after the TimerFetcher was cancelled are dropped, while
                // onStart and onResult are still forwarded.
                if (((TimerFetcher) holder.c).cancelled.get()) {
                    return;
                }
                FetcherCallback fetcherCallback = (FetcherCallback) holder.b_3;
                if (fetcherCallback != null) {
                    fetcherCallback.onComplete((TimerFetcher) holder.c, response, error);
                    return;
                }
                return;
            default:
                ArrayList snapshot = new ArrayList();
                // Copying, clearing and recording happen in one locked step, so each fetch call
                // either lands in this snapshot or later sees completed and replays the stored
                // result.
                synchronized (((CoalescingFetcher) target).lock) {
                    snapshot.addAll(((CoalescingFetcher) target).callbacks);
                    ((CoalescingFetcher) target).callbacks.clear();
                    CoalescingFetcher coalescingFetcher = (CoalescingFetcher) target;
                    coalescingFetcher.lastFetcher = fetcher;
                    coalescingFetcher.lastResponse = response;
                    coalescingFetcher.lastError = error;
                    coalescingFetcher.completed = true;
                }
                Iterator it = snapshot.iterator();
                while (it.hasNext()) {
                    ((FetcherCallback) it.next()).onComplete(fetcher, response, error);
                }
                return;
        }
    }

    @Override
    public final void onResult(AbstractFetcher fetcher, Request req, Response resp, Throwable t) {
        switch (type) {
            case 0:
                p2 holder = (p2) target;
                FetcherCallback fetcherCallback = (FetcherCallback) holder.b_3;
                if (fetcherCallback != null) {
                    fetcherCallback.onResult((TimerFetcher) holder.c, req, resp, t);
                    return;
                }
                return;
            default:
                ArrayList snapshot = new ArrayList();
                // Unlike onComplete, this leaves the list in place. onResult must therefore run
                // before onComplete, or its snapshot would be empty.
                synchronized (((CoalescingFetcher) target).lock) {
                    snapshot.addAll(((CoalescingFetcher) target).callbacks);
                }
                Iterator it = snapshot.iterator();
                while (it.hasNext()) {
                    ((FetcherCallback) it.next()).onResult(fetcher, req, resp, t);
                }
                return;
        }
    }
}
