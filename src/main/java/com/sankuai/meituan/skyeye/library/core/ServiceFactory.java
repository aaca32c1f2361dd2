/*
 * Gathers unrelated callbacks and factories in one class: a method that writes a resource's bytes
 * to a stream, a login-service factory keyed by LoginServiceType, and a phone-controller lookup
 * keyed by country calling code. A constructor reads fields from a Location and logs. None of the
 * instance methods share state. The only shared field is the static instance, which
 * SkyeyeMonitorImpl.init creates lazily.
 */
package com.sankuai.meituan.skyeye.library.core;

import android.location.Location;
import android.os.BaseBundle;
import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.load.engine.j;
import com.meituan.android.cipstorage.StorageTracker;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.privacy.interfaces.PrivacyListener;
import com.meituan.passport.ExchangeableUserManager;
import com.meituan.passport.country.phonecontroler.PhoneCountryListener;
import com.meituan.passport.country.phonecontroler.TaiwanPhoneController;
import com.meituan.passport.exception.skyeyemonitor.module.SkyeyeModule;
import com.meituan.passport.handler.resume.ResultCallback;
import com.meituan.passport.outer.OuterSmsCallback;
import com.meituan.passport.service.BaseLoginService;
import com.meituan.passport.service.BindMobileLoginTask;
import com.meituan.passport.service.BindMobileTask;
import com.meituan.passport.service.DynamicLoginTask;
import com.meituan.passport.service.LoginServiceType;
import com.meituan.passport.service.LoginTask;
import com.meituan.passport.service.RequestCodeTask;
import com.meituan.passport.service.SendSmsCodeService;
import com.meituan.passport.service.YodaSmsTask;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.reflect.jvm.internal.impl.storage.l;

import rx.functions.Action1;

public final class ServiceFactory implements com.bumptech.glide.load.e, Action1, PrivacyListener, SkyeyeModule {
    /**
     * Volatile so that double-checked creation in SkyeyeMonitorImpl.init publishes a fully built
     * object.
     */
    public static volatile ServiceFactory instance;

    public ServiceFactory() {
    }

    public ServiceFactory(l storage) {
        String value = l.d_3;
        new ConcurrentHashMap<>(3, 1.0F, 2);
    }

    public ServiceFactory(Location location) {
        // A null location is only logged; any Throwable raised while reading the location is
        // caught and logged with its message instead of propagating.
        if (location == null) {
            LogUtils.d("init trackpoint location is null");
            return;
        }
        try {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            BigDecimal lat = new BigDecimal(latitude);
            BigDecimal lon = new BigDecimal(longitude);
            lat.setScale(6, 4).doubleValue();
            lon.setScale(6, 4).doubleValue();
            location.getProvider();
            BaseBundle bundle = location.getExtras();
            if (bundle != null) {
                bundle.getString("from");
            }
            ArrayList trackPoints = LocationUtils.trackPoints;
            location.getAccuracy();
            location.getTime();
            SystemClock.elapsedRealtime();
        } catch (Throwable e) {
            LogUtils.d("init trackpoint exception: " + e.getMessage());
        }
    }

    @Override
    public String getId() {
        return "";
    }

    @Override
    public boolean l(Object value, BufferedOutputStream os) {
        j resource = (j) value;
        int logTime = com.bumptech.glide.util.d.a;
        SystemClock.elapsedRealtimeNanos();
        com.bumptech.glide.load.resource.gif.a state = ((com.bumptech.glide.load.resource.gif.b) resource.get()).c;
        com.bumptech.glide.load.f key = state.d;
        byte[] data = state.b;
        try {
            os.write(data);
            return true;
        } catch (IOException e) {
            Log.isLoggable("GifEncoder", 3);
            return false;
        }
    }

    public static BaseLoginService createService(LoginServiceType type) {
        // Lazily creates the shared user manager with an empty users map before the lookup below
        // reads it.
        if (ExchangeableUserManager.instance == null) {
            ExchangeableUserManager manager = new ExchangeableUserManager();
            manager.users = new HashMap<>();
            ExchangeableUserManager.instance = manager;
        }
        // A registered replacement for this type is not a LoginTask
        if (((HashMap) ExchangeableUserManager.instance.users).get(type) != null) {
            throw new ClassCastException();
        }
        // Maps the enum ordinal to a task: for example, ordinal 6 gives LoginTask(1), 7 gives
        // LoginTask(3) and 8 gives LoginTask(2). Ordinals above 9 return null, so callers must
        // handle null.
        switch (type.ordinal()) {
            case 0:
                return new LoginTask(0);
            case 1:
                return new DynamicLoginTask();
            case 2:
                return new RequestCodeTask();
            case 3:
                return new SendSmsCodeService();
            case 4: {
                // The task's result handler wraps a callback that holds the task itself, so
                // results are routed back to the same instance.
                YodaSmsTask task = new YodaSmsTask();
                task.resultHandler = new ResultCallback(new OuterSmsCallback(1, task));
                return task;
            }
            case 5:
                return new BindMobileLoginTask();
            case 6:
                return new LoginTask(1);
            case 7:
                return new LoginTask(3);
            case 8:
                return new LoginTask(2);
            case 9:
                return new BindMobileTask();
            default:
                return null;
        }
    }

    public static PhoneCountryListener getPhoneController(int code) {
        // The code is matched exactly: 86 and 886 get dedicated controllers, and any other value,
        // such as 852, gets a StorageTracker.
        switch (code) {
            case 86:
                return new kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.d();
            case 886:
                return new TaiwanPhoneController();
            default:
                return new StorageTracker();
        }
    }

    @Override
    public void call(Object arg) {
    }
}
