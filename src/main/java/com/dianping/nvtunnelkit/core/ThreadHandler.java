/*
 * Android Handler with two behaviours chosen by constructor, with target and data changing meaning
 * with the mode. Mode 0 serves a WorkThread's looper and checks an AtomicBoolean, starting false,
 * before each send, refusing messages while it is true. Mode 1 holds a WeakReferenceHolder for a
 * Fragment and a list of permission groups and, on one message id, shows a permission dialog over
 * that fragment and stores the resulting request object in PermissionRegistry.cachedClient.
 */
package com.dianping.nvtunnelkit.core;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dianping.nvnetwork.shark.monitor.WeakReferenceHolder;
import com.sankuai.common.utils.permissionner.PermissionDialogFragment;
import com.sankuai.common.utils.permissionner.PermissionRegistry;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ThreadHandler extends Handler {

    public final Object target;
    public final Serializable data;
    public final int mode;

    public ThreadHandler(WorkThread thread, Callback callback) {
        // HandlerThread.getLooper returns null unless the thread is alive, so the thread must be
        // started first; WorkThreadPool starts it before building a handler.
        super(thread.getLooper(), callback);
        mode = 0;
        data = new AtomicBoolean(false);
        target = thread;
    }

    public ThreadHandler(Looper looper, WeakReferenceHolder holder, ArrayList permissionGroups) {
        super(looper);
        mode = 1;
        target = holder;
        data = permissionGroups;
    }

    @Override
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        switch (mode) {
            case 0:
                // sendMessage, sendMessageDelayed and the post methods other than
                // postAtFrontOfQueue all pass through here, so the flag blocks them; false is
                // Handler's usual result for a message it could not enqueue.
                if (((AtomicBoolean) data).get()) {
                    return false;
                }
                return super.sendMessageAtTime(msg, uptimeMillis);
            default:
                return super.sendMessageAtTime(msg, uptimeMillis);
        }
    }

    @Override
    public void handleMessage(Message message) {
        switch (mode) {
            case 1:
                // Only this message id triggers the dialog; any other message in mode 1 is dropped
                // without reaching super.
                if (message.what == 30275692) {
                    io.ktor.client.plugins.api.c showRequest = null;
                    Fragment fragment;
                    // If the fragment has been collected, no dialog is built and cachedClient is
                    // reset to null.
                    if ((fragment = (Fragment) ((WeakReference) ((WeakReferenceHolder) target).reference).get()) != null) {
                        ArrayList arrayList = (ArrayList) data;
                        // An empty permission list also ends with a null request, so nothing is
                        // shown.
                        Fragment permissionDialogFragment = arrayList.isEmpty() ? null : new PermissionDialogFragment(0);
                        if (permissionDialogFragment == null) {
                            showRequest = null;
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("permission_groups", arrayList);
                            permissionDialogFragment.setArguments(bundle);
                            FragmentManager fragmentManager = fragment.getFragmentManager();
                            // The request holds the dialog and manager only weakly and is read
                            // straight back, so each is checked for null before use.
                            showRequest = new io.ktor.client.plugins.api.c();
                            showRequest.a_3 = new WeakReference(permissionDialogFragment);
                            showRequest.b_3 = new WeakReference(fragmentManager);
                            showRequest.c_3 = "permissionner_dialog_for_fragment";
                            String str = (String) showRequest.c_3;
                            DialogFragment dialogFragment = (DialogFragment) ((WeakReference) showRequest.a_3).get();
                            FragmentManager fragmentManager2 = (FragmentManager) ((WeakReference) showRequest.b_3).get();
                            if (dialogFragment != null && fragmentManager2 != null) {
                                try {
                                    // Removing a fragment already under this tag keeps a second
                                    // dialog from stacking on the first; commitAllowingStateLoss
                                    // lets the removal proceed even after the host's state has
                                    // been saved.
                                    Fragment findFragmentByTag = fragmentManager2.findFragmentByTag(str);
                                    if (findFragmentByTag != null) {
                                        FragmentTransaction beginTransaction = fragmentManager2.beginTransaction();
                                        beginTransaction.remove(findFragmentByTag);
                                        beginTransaction.commitAllowingStateLoss();
                                    }
                                    dialogFragment.show(fragmentManager2, str);
                                } catch (Exception ex) {

                                }
                            }
                        }
                    }
                    // Set whenever this message id is handled, to the new request or to null.
                    PermissionRegistry.cachedClient = showRequest;
                }
                break;
            default:
                super.handleMessage(message);
        }

    }
}
