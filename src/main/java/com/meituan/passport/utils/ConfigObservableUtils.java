/*
 * Builds an observable that pairs plugin values with the device uuid stream and merges them
 * through a caller-supplied function. Both sources subscribe on the io scheduler. combineLatest
 * emits only after each source has emitted once, and again whenever either one emits.
 */
package com.meituan.passport.utils;

import rx.Observable;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

import com.meituan.passport.plugins.DeviceUuidHolder;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.plugins.PluginValueProvider;

public abstract class ConfigObservableUtils {

    /**
     * combineFunction receives the latest plugin value first and the latest uuid value second,
     * matching the order given to combineLatest.
     */
    public static Observable combineConfigs(final Func2 combineFunction) {
        PluginValueProvider valueProvider = PluginManager.getInstance().getValueProvider();
        final Observable plugins = Observable.create(new androidx.activity.compose.b(26, valueProvider))
                .subscribeOn(Schedulers.io());

        // lazily create the shared uuid holder and its observable
        if (DeviceUuidHolder.instance == null) {
            DeviceUuidHolder.instance = new DeviceUuidHolder();
        }
        DeviceUuidHolder uuidHolder = DeviceUuidHolder.instance;
        Observable uuidObservable;
        if (uuidHolder != null) {
            // The uuid observable is cached on the shared holder, so every call after the first
            // reuses that same instance instead of building a new source.
            if (uuidHolder.uuidObservable == null) {
                uuidHolder.uuidObservable = Observable.create(new androidx.activity.compose.b(27, uuidHolder))
                        .subscribeOn(Schedulers.io());
            }
            uuidObservable = uuidHolder.uuidObservable;
        } else {
            uuidObservable = null;
        }

        return Observable.combineLatest(
                plugins,
                uuidObservable,
                combineFunction
        ).flatMap(new androidx.media3.exoplayer.analytics.e(25));
    }
}
