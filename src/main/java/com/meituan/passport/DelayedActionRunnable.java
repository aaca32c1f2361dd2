/*
 * Runnable whose work is picked by a kind code fixed at construction, with the target cast to the
 * type that kind expects. Kind 0 reads the login host's click callback. When that callback is an
 * ElderCheckedListener whose fragment has an absent or unchecked agreement checkbox, it calls
 * setVisibility(-45, ...) on that fragment's agreement view. Kind 1 sends an accessibility event
 * from a TextView. Any other kind sends an update with empty values through a privacy-wrapped
 * content resolver to the passport provider URI built from the package name.
 */
package com.meituan.passport;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.meituan.android.privacy.interfaces.MtContentResolver;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.metrics.ObjectHolder;
import com.meituan.passport.login.fragment.ElderAccountLoginFragment;
import com.meituan.passport.login.fragment.ElderCheckedListener;
import com.meituan.passport.login.fragment.ElderMobileIndexFragment;

public final class DelayedActionRunnable implements Runnable {
    public final int kind;
    /**
     * Must match the kind: a LoginHost for 0, a TextView for 1 and a Context otherwise, or the
     * cast in run throws ClassCastException.
     */
    public final Object target;
    
    public DelayedActionRunnable(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    public void run() {
        switch (this.kind) {
            case 0: {
                final ViewClickCallback clickCallback = ((LoginHost)this.target).clickCallback;
                if (clickCallback instanceof ElderCheckedListener) {
                    final ElderCheckedListener elderCheckedListener = (ElderCheckedListener)clickCallback;
                    // Listener type 0 means the target is an ElderAccountLoginFragment, and any
                    // other type means an ElderMobileIndexFragment; both branches run the same
                    // check on their own fields.
                    switch (elderCheckedListener.type) {
                        case 0: {
                            final ElderAccountLoginFragment elderAccountLoginFragment = (ElderAccountLoginFragment)elderCheckedListener.target;
                            final CompoundButton agreementCheckbox = elderAccountLoginFragment.agreementCheckBox;
                            // A checked box ends the work here; a null or unchecked box falls
                            // through to the setVisibility call.
                            if (agreementCheckbox != null && agreementCheckbox.isChecked()) {
                                break;
                            }
                            elderAccountLoginFragment.setVisibility(-45, elderAccountLoginFragment.agreementView);
                            break;
                        }
                        default: {
                            final ElderMobileIndexFragment elderMobileIndexFragment = (ElderMobileIndexFragment)elderCheckedListener.target;
                            final CompoundButton agreementCheckbox = elderMobileIndexFragment.agreementCheckBox;
                            if (agreementCheckbox != null && agreementCheckbox.isChecked()) {
                                break;
                            }
                            elderMobileIndexFragment.setVisibility(-45, elderMobileIndexFragment.agreementView);
                            break;
                        }
                    }
                }
                return;
            }
            case 1: {
                // 128 is AccessibilityEvent.TYPE_VIEW_HOVER_ENTER
                ((TextView)this.target).sendAccessibilityEvent(128);
                return;
            }
            default: {
                final Context context = (Context)this.target;
                // Any throwable from creating the resolver, building the URI or running the update
                // is caught and dropped.
                try {
                    final MtContentResolver contentResolver = Privacy.createContentResolver(context, "com.meituan.passport");
                    final Uri uri = PassportContentProvider.getUri(context.getPackageName(), 3);
                    final ContentValues values = new ContentValues();
                    // A null resolver skips the update without any report.
                    if (contentResolver != null) {
                        ((ObjectHolder)contentResolver).update(uri, values);
                    }
                }
                catch (Throwable t) {}
                return;
            }
        }
    }
}
