package com.dianping.nvtunnelkit.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dianping.nvnetwork.NVGlobal;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The tunnel kit's view of the device network, read through the network stack's context.
 */
public final class NetworkUtils {
    /** Who follows the network (the shark monitor's holders). */
    public static final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();
    /** The watch that init starts, once a process (its callers check and set it under the class lock). */
    public static volatile NetworkUtils instance;
    /** Whether the network was connected at the last connectivity change the watch saw. */
    public volatile boolean connected;

    private NetworkUtils() {
    }

    /** Starts watching connectivity changes through this context. */
    @SuppressWarnings("deprecation")
    public static void init(final Context context) {
        final NetworkUtils watch = new NetworkUtils();
        // Read before the receiver is registered, so connected is valid before the first broadcast
        // arrives.
        watch.connected = isConnected(context);
        // Each call registers one more receiver and nothing here unregisters it; only the watch
        // from the latest call becomes instance.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                // Asks ConnectivityManager again through the init context instead of reading the
                // intent's extras.
                watch.connected = isConnected(context);
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Published last, after connected is set and the receiver is registered.
        instance = watch;
    }

    /** Whether the device has a connected network; false before the stack has a context. */
    public static boolean isNetworkConnected() {
        // Null while the stack has no context, which isConnected turns into false.
        return isConnected(NVGlobal.context());
    }

    /** Whether the device has a connected network, asked through this context (none: false). */
    @SuppressWarnings("deprecation")
    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null; that counts as no network, as a missing active network
        // does.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
