package com.meituan.android.common.horn;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.media3.exoplayer.source.P;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.unionid.oneid.cache.OneIdCache;
import com.meituan.android.httpdns.HttpDnsService;
import com.meituan.passport.otherlogintype.OtherLoginCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The configs on this device: each type's config text in a file, its extras (the last reply's
 * fields) beside it, its fetch state (retries and time), its ETag and its callbacks.
 */
public final class HornCache {
    /**
     * Volatile, so the double-checked getInstance sees a fully built cache.
     */
    private static volatile HornCache instance;

    public final Context context;
    public final File dir;
    public final CIPStorageCenter store;
    /** Poll intervals of the types, shared with HornConfig. */
    public final Map<String, CacheEntry> configEntries;
    public final Map<String, CacheEntry> pendingMap;
    public final Map<String, List<HornCallback>> callbacks = new ConcurrentHashMap<>();
    private final Map<String, P> fetchStates = new ConcurrentHashMap<>();

    private HornCache(Context context) {
        this.context = context;
        this.dir = new File(context.getFilesDir(), "horn");
        // Multi-process storage, so ETags and retry times are shared by the app's processes.
        this.store = CIPStorageCenter.instance(context, "horn", CIPStorageCenter.MODE_MULTI_PROCESS);
        // The same map as HornConfig's entries, so intervals set there show here. pendingMap is
        // that same map too.
        this.configEntries = HornConfig.current().entries;
        this.pendingMap = configEntries;
    }

    /*
     * The kernel's start-up also makes one with no context, as the builder of its HTTP DNS
     * service (HttpDnsInitializer): which hosts it serves (filter), whom it tells (callback), and
     * create, which makes the service. Such a one holds no configs.
     */
    public OneIdCache filter;
    public OtherLoginCallback callback;

    /**
     * Every config field stays null, so only filter, callback and create are usable on this
     * instance.
     */
    public HornCache() {
        this.context = null;
        this.dir = null;
        this.store = null;
        this.configEntries = null;
        this.pendingMap = null;
    }

    public HttpDnsService create(Application application) {
        return new HttpDnsService(application, filter, callback);
    }

    public static HornCache getInstance(Context context) {
        if (instance == null) {
            synchronized (HornCache.class) {
                // Keeps the application context so no activity is held for the life of the
                // process. The context of the first call wins.
                if (instance == null) instance = new HornCache(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            }
        }
        return instance;
    }

    public File getCacheFile(String key) {
        // The type is used as the file name under files/horn.
        return new File(dir, key);
    }

    public File getExtrasFile(String key) {
        // E.g. type foo gives foo.extras.
        return new File(dir, key + ".extras");
    }

    public String readConfig(String key) {
        return FileHeader.readText(getCacheFile(key));
    }

    /** The extras that HornFileTask wrote: a header, a count, then keys and values. */
    public HashMap readExtras(String key) {
        HashMap map = new HashMap();
        File file = getExtrasFile(key);
        if (!file.exists()) return map;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // Skips the header string.
            in.readUTF();
            // A count of 0 or less gives an empty map. A broken file keeps the pairs read before
            // the error.
            for (int i = in.readInt(); i > 0; i--) {
                map.put(in.readObject(), in.readObject());
            }
        } catch (Throwable t) {
            if (HornConfig.debug) t.printStackTrace();
        }
        return map;
    }

    public void registerCallback(String key, HornCallback callback) {
        List<HornCallback> list = callbacks.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>());
        // The same callback is added only once. A new type starts at 0 retries and time 0; an
        // existing state is kept.
        if (!list.contains(callback)) list.add(callback);
        fetchStates.putIfAbsent(key, new P(0, 0L));
    }

    public HornCallback firstCallback(String key) {
        List<HornCallback> list = callbacks.get(key);
        // The first registered callback stands for the type in batch requests.
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    private void notifyCallbacks(String key, boolean enabled, String config) {
        List<HornCallback> list = callbacks.get(key);
        if (list == null) return;
        // Callbacks always run on the main thread, each posted on its own, in registration order.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        for (HornCallback callback : list) {
            mainHandler.post(() -> callback.onChanged(enabled, config));
        }
    }

    /** Stores the config of a reply and tells the type's callbacks. */
    public void saveConfig(String key, Map<String, String> config) {
        String customer = config.get("customer");
        // A reply without customer deletes the cached text and tells callbacks (false, null). The
        // write comes first so callbacks read the new text.
        FileHeader.writeText(getCacheFile(key), customer);
        new HornFileTask(key, customer).run();
        notifyCallbacks(key, customer != null, customer);
    }

    /** Serves the type's callbacks from what is cached. */
    public void notifyFromCache(String key, boolean isPoll) {
        String cached = readConfig(key);
        // enabled is false when nothing is cached.
        notifyCallbacks(key, cached != null, cached);
    }

    public void useCache(String key, boolean isPoll) {
        notifyFromCache(key, isPoll);
    }

    public void markNotModified(String key, boolean isPoll) {
        notifyFromCache(key, isPoll);
    }

    /** The server has no such type: what was cached goes. */
    public void markNotFound(String key, boolean isPoll) {
        // Deletes the text, the extras and the ETag, then tells callbacks (false, null).
        remove(key, true);
    }

    public void remove(String key, boolean notify) {
        getCacheFile(key).delete();
        getExtrasFile(key).delete();
        store.remove(etagKey(key));
        if (notify) notifyCallbacks(key, false, null);
    }

    /** The config is a file to be fetched apart: the cached text of the type goes. */
    public void handleFileProtocol(String key) {
        new HornFileTask(context, key).run();
    }

    public void clearCustomer(String key) {
        handleFileProtocol(key);
    }

    public P getFetchState(String key) {
        return fetchStates.get(key);
    }

    public P getEntry(String key) {
        return getFetchState(key);
    }

    public void setFetchState(int retries, String key, long time) {
        // Replaces the whole state each time.
        fetchStates.put(key, new P(retries, time));
    }

    public void scheduleRetry(int retries, String key, long time) {
        setFetchState(retries, key, time);
    }

    public String etagKey(String key) {
        // E.g. foo gives foo::etag in the shared store.
        return key + "::etag";
    }

    public String retryTimeKey(String key) {
        return key + "::retry_time";
    }

    public String keyFor(String key) {
        return retryTimeKey(key);
    }

    public String getString(String key) {
        return store.getString(key, null);
    }

    public String readValue(String key) {
        return getString(key);
    }

    public void putString(String key, String value) {
        // A null or empty value removes the key.
        if (TextUtils.isEmpty(value)) {
            store.remove(key);
        } else {
            store.setString(key, value);
        }
    }

    public void writeValue(String key, String value) {
        putString(key, value);
    }
}
