package com.meituan.android.common.locate.provider;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;

import com.meituan.android.common.unionid.oneid.log.OneIdLogger;
import com.meituan.passport.IdentifyVerifyFragment;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A job picked by kind: 7 flushes the OneIdLogger's queued log records as one batch (the
 * delayed flush and the flush of a full batch), 25 stacks the identify page on the login
 * activity under the tag "identify".
 */
public final class ProviderTask implements Runnable {
    public final int kind;
    public final Object target;

    public ProviderTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                OneIdLogger logger = (OneIdLogger) target;
                CopyOnWriteArrayList records = (CopyOnWriteArrayList) logger.records;
                CopyOnWriteArrayList batch;
                // The batch is taken and the queue emptied under the logger's lock, so a record
                // queued meanwhile goes into the next batch.
                synchronized (logger.lock) {
                    // The copy is taken before the clear. Clearing the shared list would otherwise
                    // empty the batch as well.
                    batch = new CopyOnWriteArrayList(records);
                    records.clear();
                }
                // The batch is submitted after the lock is released, so threads queuing new
                // records do not wait on the submit. The batch is stamped with the current time in
                // ms as text.
                logger.submitLogs(batch, String.valueOf(System.currentTimeMillis()), false);
                return;
            }
            case 25: {
                FragmentActivity activity = (FragmentActivity) target;
                // Each run builds a new transaction on the activity's support fragment manager, so
                // running twice stacks the page twice.
                BackStackRecord transaction = new BackStackRecord(activity.getSupportFragmentManager());
                transaction.d(0, new IdentifyVerifyFragment(), "identify", 1);
                transaction.i(true, true);
                return;
            }
            // Any other kind does nothing.
            default:
                return;
        }
    }
}
