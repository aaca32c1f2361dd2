/*
 * Base activity for the passport screens that keys each instance's stored arguments in a shared
 * ArgumentsHolder map by the decimal string of its hashCode. onCreate applies the theme, registers
 * exception monitoring, initialises PassportService, moves any arguments saved under a previous
 * instance's hash code to the new one, builds the resume-handler registry, then runs initViews and
 * initData after the framework onCreate. onSaveInstanceState records the current hash code so a
 * recreated instance can find its entry, and finish removes that entry before the activity closes.
 */
package com.meituan.passport;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.dianping.nvnetwork.util.ArgumentsHolder;
import com.meituan.passport.base.argument.ArgumentConstants;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.meituan.passport.service.PassportService;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public abstract class PassportBaseActivity extends AppCompatActivity {
    /**
     * Built in onCreate with an empty receivers map and read by onBackPressed, so it is null until
     * onCreate has run.
     */
    public ResumeHandlerRegistry presenter;

    /**
     * Called first in onCreate, before super.onCreate, so the theme is in place before the
     * framework builds any views; subclasses may override it.
     */
    public void applyPassportTheme() {
        setTheme(com.sankuai.gn.android.intermedia.StyleRes.PassportTheme);
    }

    /**
     * Hook run last in onCreate, after initViews, with the saved-state bundle, which is null on a
     * fresh start.
     */
    public void initData(Bundle bundle) {
    }

    public void initViews() {
    }

    @Override
    public final void finish() {
        ArgumentsHolder holder = ArgumentsHolder.getInstance();
        // Uses the same key format as onCreate, so the entry kept for this instance is dropped
        // here; finish is final so subclasses cannot skip this cleanup.
        String key = Integer.toString(hashCode());
        ((HashMap) holder.arguments).remove(key);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        ResumeHandlerRegistry resumeHandlerRegistry = this.presenter;
        if (!TextUtils.isEmpty(null) && resumeHandlerRegistry.receivers.containsKey(null)) {
            Reference reference = (WeakReference) resumeHandlerRegistry.receivers.get(null);
            if (reference != null && reference.get() != null) {
                throw new ClassCastException();
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        applyPassportTheme();
        ExceptionMonitor.register(this);
        PassportService.getInstance().init(getApplicationContext());
        int hashCode = hashCode();
        // bundle.get is checked first because getInt alone would fall back to the current hash
        // code when the key is absent. Example: a saved 123 and a new hash of 456 move the entry
        // from "123" to "456".
        if (bundle != null && bundle.get("hashCode") != null) {
            // Move the arguments saved under the previous instance's hash code to this instance
            int savedHashCode = bundle.getInt("hashCode", hashCode);
            ArgumentsHolder holder = ArgumentsHolder.getInstance();
            String oldKey = Integer.toString(savedHashCode);
            String newKey = Integer.toString(hashCode());
            ArgumentConstants arguments = holder.obtain(oldKey);
            ((HashMap) holder.arguments).remove(oldKey);
            ((HashMap) holder.arguments).put(newKey, arguments);
        }
        new HashMap<>();
        // Requests the holder entry under this instance's key after any moved entry is already in
        // place.
        ArgumentsHolder.getInstance().obtain(Integer.toString(hashCode()));
        ResumeHandlerRegistry resumeHandlerRegistry = new ResumeHandlerRegistry();
        resumeHandlerRegistry.receivers = new HashMap();
        this.presenter = resumeHandlerRegistry;
        super.onCreate(bundle);
        initViews();
        initData(bundle);
        // Any failure while adjusting the font scale is swallowed so it cannot abort activity
        // creation.
        try {
            // Keep the font scale at 1.0 regardless of the system font size
            Resources resources = getResources();
            Configuration configuration = resources.getConfiguration();
            // Compared with a tolerance because fontScale is a float; the configuration is only
            // rewritten when it differs, e.g. 1.15 becomes 1.0.
            if (Math.abs(configuration.fontScale - 1.0f) > 1.0E-7f) {
                configuration.fontScale = 1.0f;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        } catch (Throwable unused) {
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        try {
            // Any Throwable from restoring state is caught so it does not propagate out of this
            // lifecycle callback.
            super.onRestoreInstanceState(bundle);
        } catch (Throwable unused) {
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Written before super so the recreated instance's onCreate can rekey its arguments under
        // its own hash code.
        bundle.putInt("hashCode", hashCode());
        super.onSaveInstanceState(bundle);
    }
}
