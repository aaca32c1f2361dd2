/*
 * Handles fragment lifecycle events in one of two modes fixed at construction. In mode 1, each
 * callback logs its event name with the fragment through LoginUtils. In mode 0, only view creation
 * does work. It passes the fragment's view to c.J. For a dialog fragment with a live dialog, it
 * also installs a TouchWindowCallback on the dialog's window, holding the previous callback as its
 * delegate.
 */
package com.meituan.android.yoda.model.behavior;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.meituan.android.yoda.interfaces.WindowEventListener;
import com.meituan.android.yoda.model.behavior.tool.TouchWindowCallback;
import com.meituan.met.mercury.load.retrofit.AppConfig;
import com.meituan.passport.utils.LoginUtils;

public final class YodaFragmentCallbacks extends AppConfig {

    /**
     * Selects the behavior of every callback and cannot change after construction; only the values
     * 0 and 1 are tested.
     */
    public final int mode;

    public YodaFragmentCallbacks(int i) {
        this.mode = i;
    }

    @Override
    public void onFragmentCreated(Fragment fragment) {
        switch (this.mode) {
            case 1:
                LoginUtils.logFragmentLifecycle(fragment, "onFragmentCreated");
                return;
            default:
                return;
        }
    }

    @Override
    public void onFragmentDestroyed(Fragment fragment) {
        switch (this.mode) {
            case 1:
                LoginUtils.logFragmentLifecycle(fragment, "onFragmentDestroyed");
                return;
            default:
                return;
        }
    }

    @Override
    public void onFragmentPaused(Fragment fragment) {
        switch (this.mode) {
            case 1:
                LoginUtils.logFragmentLifecycle(fragment, "onFragmentPaused");
                return;
            default:
                return;
        }
    }

    @Override
    public void onFragmentResumed(Fragment fragment) {
        switch (this.mode) {
            case 1:
                LoginUtils.logFragmentLifecycle(fragment, "onFragmentResumed");
                return;
            default:
                return;
        }
    }

    /**
     * Unlike the other callbacks, any mode except 0 logs here, so a mode such as 2 logs view
     * creation and nothing else.
     */
    @Override
    public final void onFragmentViewCreated(Fragment fragment) {
        View decorView;
        switch (this.mode) {
            case 0:
                // In mode 0, a null fragment is skipped and nothing happens.
                if (fragment != null) {
                    org.koin.core.instance.c.J(fragment.getView());
                    if (fragment instanceof DialogFragment) {
                        Dialog dialog = ((DialogFragment) fragment).getDialog();
                        // getDialog returns null when the fragment is not showing a dialog, so
                        // only a live dialog has its window wrapped.
                        if (dialog != null) {
                            Window window = dialog.getWindow();
                            Window.Callback callback = window.getCallback();
                            // Wrap the dialog window callback only once
                            if (!(callback instanceof WindowEventListener)) {
                                decorView = window.getDecorView();
                                // The previous callback and the decor view are stored on the
                                // wrapper before setCallback, so it is fully set up before the
                                // window first calls it.
                                TouchWindowCallback touchWindowCallback = new TouchWindowCallback();
                                touchWindowCallback.delegate = callback;
                                touchWindowCallback.view = decorView;
                                window.setCallback(touchWindowCallback);
                            }
                        }
                    }
                }
                return;
            default:
                LoginUtils.logFragmentLifecycle(fragment, "onFragmentViewCreated");
                return;
        }
    }

    @Override
    public void onFragmentViewDestroyed(Fragment fragment) {
        switch (this.mode) {
            case 1:
                LoginUtils.logFragmentLifecycle(fragment, "onFragmentViewDestroyed");
                return;
            default:
                return;
        }
    }
}
