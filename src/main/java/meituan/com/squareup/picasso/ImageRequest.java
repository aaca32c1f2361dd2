/*
 * Holds one image load's settings and the bookkeeping around it. into builds a request through
 * ModelUtils.newRequest and sets the placeholder. It then lets applyOptions add fade,
 * transformation, error and size settings, and hands an AnimatedDrawableTarget to the request's e.
 * The static helpers are called back by the targets. removeFromProgressiveMap and removeFromCache
 * drop cacheKey from the progressive store and shared cache, and drop the target's request key
 * from PicassoCore.pendingRequests. markComplete flags the request as released.
 */
package meituan.com.squareup.picasso;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dianping.nvnetwork.httpdns.KeyedCache;
import com.dianping.nvnetwork.shark.monitor.KeyedStore;
import com.meituan.android.common.babel.Babel;
import com.sankuai.meituan.location.collector.utils.ModelUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import meituan.com.squareup.picasso.progressive.ProgressiveStore;

public final class ImageRequest {
    static {
        new AtomicInteger();
    }

    public final PicassoCore cache;
    /**
     * monitorTarget holds the target given to the constructor; fadeinImmediately, enabled,
     * minCount and maxCount are read by applyOptions.
     */
    public final com.meituan.metrics.callback.IoMonitorCallback options;
    public final Context context;
    public final com.meituan.android.cipstorage.StorageTracker cacheConfig;
    /**
     * Set only when ModelUtils.cacheKeyOf gives a non-empty key and left null otherwise, including
     * for a null target. Every store removal skips an empty key.
     */
    public String cacheKey;//当前request的唯一标识

    /**
     * Set once by markComplete and never reset, so completion runs at most once per request.
     */
    public boolean released = false;

    /**
     * Resource ids where 0 means unset: getPlaceholder then returns null and applyOptions skips
     * the error id.
     */
    public int errorId = 0;
    public int placeholderId = 0;


    public ImageRequest(Context context, Object target, PicassoCore cache) {
        this.cache = cache;
        options = new com.meituan.metrics.callback.IoMonitorCallback();
        options.monitorTarget = target;
        this.context = context;
        if (target != null && !TextUtils.isEmpty(ModelUtils.cacheKeyOf(target))) {
            String url = ModelUtils.cacheKeyOf(target);
            cacheKey = new String(url);
        }

        cacheConfig = new com.meituan.android.cipstorage.StorageTracker();
        // Fading is on by default, so applyOptions adds the animation unless a caller clears the
        // flag before into.
        options.fadeinImmediately = true;
    }

    public Drawable getPlaceholder() {
        if (placeholderId != 0) {
            return cache.a_3.getApplicationContext().getResources().getDrawable(placeholderId);
        } else {
            return null;
        }
    }


    /**
     * A second terminal callback for the same request returns here, so the work below runs only
     * once.
     */
    public static void markComplete(final ImageRequest request) {
        if (request.released) {
            return;
        }
        request.released = true;

        ModelUtils.requestKeyOf(request.options.monitorTarget);
    }


    /**
     * Two independent removals, each under its own lock: cacheKey from the shared cache map, and
     * the target's request key from pendingRequests. Either one is skipped when its key is empty.
     */
    public static void removeFromCache(final ImageRequest request) {
        final Object target = request.options.monitorTarget;
        if (!TextUtils.isEmpty(request.cacheKey)) {
            String key = request.cacheKey;
            KeyedCache sharedCache = SharedCacheHolder.sharedCache;
            synchronized (sharedCache) {
                ((WeakHashMap) sharedCache.map).remove(key);
            }
        }
        if ((target != null) && !TextUtils.isEmpty(ModelUtils.requestKeyOf(target))) {
            String requestKey = ModelUtils.requestKeyOf(target);
            if (!TextUtils.isEmpty(requestKey)) {
                // The size check runs inside the lock, so it and the remove see the same list.
                synchronized (PicassoCore.pendingRequests) {
                    LinkedList<Object> pending = PicassoCore.pendingRequests;
                    if (pending != null && pending.size() > 0) {
                        PicassoCore.pendingRequests.remove(requestKey);
                    }
                }
            }
        }
    }



    /**
     * Undoes the put made in into by dropping the cacheKey entry under the store's lock; a null or
     * empty key returns at once.
     */
    public static void removeFromProgressiveMap(final ImageRequest request) {
        if (TextUtils.isEmpty(request.cacheKey)) {
            return;
        }
        String key = request.cacheKey;
        KeyedStore store = ProgressiveStore.store;
        synchronized (store) {
            ((WeakHashMap) store.map).remove(key);
        }
    }


    public static void releaseTarget(final ImageRequest request) {
        TargetRegistry.resumeAll();
        ModelUtils.requestKeyOf(request.options.monitorTarget);
    }

    /**
     * The store entry is made before the request is built, and only when both the view and
     * cacheKey are non-null.
     */
    public final void into(final ImageView view, final com.meituan.android.yoda.util.TypedHolder listener) {
        if (view != null) {
            if (this.cacheKey != null) {
                System.currentTimeMillis();
                view.hashCode();
                String key = cacheKey;
                KeyedStore store = ProgressiveStore.store;
                synchronized (store) {
                    ((WeakHashMap) store.map).put(key, new Babel());
                }
            }
        }
        com.bumptech.glide.c target = ModelUtils.newRequest(context, options.monitorTarget, cache);
        target.l = cacheConfig;
        // A null view skips the store put, and the exception is thrown here, after the request is
        // built but before the target is handed over.
        if (view == null) {
            throw new IllegalArgumentException("Target must not be null.");
        }
        Drawable placeHolder = null;
        placeHolder = getPlaceholder();
        target.n = placeHolder;
        applyOptions(target);
        // The same view is passed for both view parameters.
        target.e(new AnimatedDrawableTarget(this, view, view, listener));
    }


    /**
     * Settings go on in a fixed order: fade, at most one transformation, error id, size range,
     * then m and i(false).
     */
    public final void applyOptions(final com.bumptech.glide.c request) {
        if (options.fadeinImmediately) {
            request.a(com.bumptech.glide.request.animation.d.b);
        }
        // The list holds at most one transformation, added when options.enabled is true. An empty
        // list skips the instanceof chain entirely.
        ArrayList<com.bumptech.glide.load.resource.bitmap.c> bitmapTransformations = new ArrayList<>();
        if (options.enabled) {
            com.bumptech.glide.load.resource.bitmap.c bitmapTransformation = new com.bumptech.glide.load.resource.bitmap.c((com.bumptech.glide.load.engine.bitmap_recycle.c) com.bumptech.glide.f.e(context.getApplicationContext()).b);
            bitmapTransformations.add(bitmapTransformation);
        }
        if (bitmapTransformations.size() != 0) {
            com.bumptech.glide.load.resource.bitmap.c[] transformations;
            transformations = bitmapTransformations.toArray(new com.bumptech.glide.load.resource.bitmap.c[bitmapTransformations.size()]);
            // The instanceof chain calls the method matching the request's runtime type, falling
            // back to j for any other type.
            if (request instanceof com.bumptech.glide.b) {
                ((com.bumptech.glide.b) request).l(transformations);
            } else if (request instanceof com.bumptech.glide.a) {
                ((com.bumptech.glide.a) request).n(transformations);
            } else if (request instanceof com.bumptech.glide.e) {
                ((com.bumptech.glide.e) request).k(transformations);
            } else {
                request.j(transformations);
            }
        }
        if (errorId != 0) {
            request.d(errorId);
        }
        // g gets the pair only when h.e accepts minCount and maxCount.
        if (com.bumptech.glide.util.h.e(options.minCount, options.maxCount)) {
            request.g(options.minCount, options.maxCount);
        }
        request.m = 1.0f;
        request.i(false);
        if (com.bumptech.glide.util.h.e(options.minCount, options.maxCount)) {
            request.g(options.minCount, options.maxCount);
        }
    }
}
