package com.meituan.android.yoda.plugins;

import android.content.Context;

import com.meituan.android.yoda.YodaFaceDetectionResponseListener;
import com.meituan.android.yoda.util.ResourceUtils;
import com.xiaomi.push.h0;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What the host plugs into one verification run: the plugin that names the network environment,
 * the app context the requests are built with, the optional risk check URL, the fingerprint
 * source and the face detection listeners.
 */
public final class PluginManager {
    /**
     * One shared instance. Its fields are volatile or copy-on-write, so a value written on one
     * thread is seen on others.
     */
    public static final PluginManager instance = new PluginManager();

    public volatile YodaPlugin config;
    public volatile Context context;
    public volatile String mtsiCheckUrl;
    /** The device fingerprint's source, made once the context is known. */
    public volatile h0 fingerprintSource;
    /** The host's listeners told when a face detection succeeds. */
    /** The clients registered with the fragment host they serve (YodaInitializer adds the first). */
    public final CopyOnWriteArrayList<com.meituan.android.yoda.network.FragmentRequestHolder> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Copy-on-write, so listeners may be added while a notification is iterating.
     */
    public final CopyOnWriteArrayList<YodaFaceDetectionResponseListener> faceDetectionListeners = new CopyOnWriteArrayList<>();

    public void setConfig(YodaPlugin plugin) {
        this.config = plugin;
    }

    /** Takes the app context the SDK was initialized with, unless one is set already. */
    public void init() {
        // A context set earlier is kept; ResourceUtils.appContext is read only when none is set.
        if (context == null) {
            context = ResourceUtils.appContext;
        }
    }
}
