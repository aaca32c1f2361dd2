/*
 * Lazily sets up process-wide state on getInstance, which runs three independent double-checked
 * blocks on every call. One runs the one-time calls guarded by init. One creates the singleton and
 * registers an ActivityStateTracker on the Application if none exists. One creates the shared disk
 * cache from a storage directory. The static pendingRequests and activeTargets lists are shared
 * with ImageRequest and TargetRegistry, which lock them on use.
 */
package meituan.com.squareup.picasso;

import android.app.Application;
import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.sankuai.meituan.kernel.net.utils.ActivityStateTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;

public final class PicassoCore extends com.bumptech.glide.g {
    /**
     * volatile so the unlocked reads in getInstance see a fully built instance once it is
     * non-null.
     */
    public static volatile PicassoCore instance = null;
    public static volatile com.bumptech.glide.load.engine.cache.c diskCache = null;
    static {
        new HashSet<>();
    }
    /**
     * Set only after both calls return, so if either throws it stays false and the next call
     * retries.
     */
    public static volatile boolean init = false;
    /**
     * ImageRequest.removeFromCache locks this list while removing a request key.
     */
    public static final LinkedList<Object> pendingRequests = new LinkedList<>();

    /**
     * Read only through TargetRegistry.snapshot, which copies it under this list's lock.
     */
    public static final ArrayList<TargetRegistry> activeTargets = new ArrayList<>();

    public static final TargetRegistry targetRegistry = new TargetRegistry();

    public static PicassoCore getInstance(Context context) {
        if (!init) {
            synchronized (PicassoCore.class) {
                if (!init) {
                    com.bumptech.glide.f.e(context);

                    com.bumptech.glide.manager.f.e.a(context.getApplicationContext());
                    init = true;
                }
            }
        }
        // Register the view-target tag id, unless one is already set or a tag has been used
        int viewTargetTag = com.sankuai.gn.android.intermedia.ResourceIds.mtpicasso_view_target;
        if (com.bumptech.glide.request.target.b.e == null && !com.bumptech.glide.request.target.b.d) {
            com.bumptech.glide.request.target.b.e = viewTargetTag;
        }
        if (instance == null) {
            synchronized (PicassoCore.class) {
                if (instance == null) {
                    if (context == null) {
                        throw new IllegalArgumentException("Context must not be null.");
                    }
                    Context applicationContext = context.getApplicationContext();
                    PicassoCore core = new PicassoCore(applicationContext, 0);
                    // An application context that is not an Application throws ClassCastException
                    // here.
                    Application application = (Application) applicationContext.getApplicationContext();
                    // An existing ActivityStateTracker.instance is kept, so only the first creator
                    // in the process registers a tracker.
                    if (ActivityStateTracker.instance == null) {
                        ActivityStateTracker tracker = new ActivityStateTracker(3);
                        if (application != null) {
                            application.registerActivityLifecycleCallbacks(tracker);
                        }
                        ActivityStateTracker.instance = tracker;
                    }
                    // Assigned last, after the tracker is in place, so threads that see a non-null
                    // instance skip this block.
                    instance = core;
                }
            }
        }
        if (diskCache == null) {
            synchronized (PicassoCore.class) {
                if (diskCache == null) {
                    // A null path, or one that can neither be created nor found as a directory,
                    // leaves diskCache null, so the next call tries again.
                    File cacheDir = CIPStorageCenter.requestFilePath(context, "mtplatform_mtpicasso", "progressive_disk_cache", com.meituan.android.cipstorage.StorageType.NEITHER);
                    com.bumptech.glide.load.engine.cache.c cache = null;
                    if (cacheDir != null && (cacheDir.mkdirs() || (cacheDir.exists() && cacheDir.isDirectory()))) {
                        // The lock on class c guards its static f, so every caller shares the one
                        // c built from the first usable directory.
                        synchronized (com.bumptech.glide.load.engine.cache.c.class) {
                            if (com.bumptech.glide.load.engine.cache.c.f == null) {
                                com.bumptech.glide.load.engine.cache.c.f = new com.bumptech.glide.load.engine.cache.c(cacheDir);
                            }
                            cache = com.bumptech.glide.load.engine.cache.c.f;
                        }
                    }
                    diskCache = cache;
                }
            }
        }
        // The result may be returned while diskCache is still null.
        return instance;
    }

    public PicassoCore(Context context, int mode) {
        super(context, mode);
    }
}
