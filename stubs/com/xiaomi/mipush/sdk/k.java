package com.xiaomi.mipush.sdk;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in metrics' traffic TaskRunnable (the push client's registration and channel report): 
 * the pending tiny-data marks, which f clears.
 * The login pages' other-ways row uses the same name: made on the items and the row's layout,
 * a_3 is the row's context, b the layout, c the click callback (an OAuthItemCallback, or null),
 * d_3 the items; n makes the button of one item, whose click hands the item to c.
 * The network calls use it as their cache holder (a_3 the context): selectService gives the cache
 * a request reads through, the DefaultCache made from the context; without a context every read
 * misses, so the call goes to the network.
 */
public final class k {
    private static final k instance = new k();
    private final java.util.Set<String> pending = java.util.Collections.synchronizedSet(new java.util.HashSet<>());
    public Object a_3;
    public Object b;
    public Object c;
    public Object d_3;

    public k() {
    }

    /** As the navigation route builder (c the route so far): the arguments given as query placeholders, by name. */
    public final java.util.Map<String, String> queryArgs = new java.util.LinkedHashMap<>();

    public void e(String name, String value) {
        queryArgs.put(name, value);
    }

    public k(java.util.List<?> items, android.widget.LinearLayout layout) {
        a_3 = layout.getContext();
        b = layout;
        d_3 = new java.util.ArrayList<>(items);
    }

    public android.view.View n(com.meituan.passport.pojo.OAuthItem item) {
        android.widget.TextView button = new android.widget.TextView((android.content.Context) a_3);
        button.setText(item.name);
        button.setGravity(android.view.Gravity.CENTER);
        button.setOnClickListener(view -> {
            if (c != null) {
                ((com.meituan.passport.utils.OAuthItemCallback) c).onOAuthItem(item);
            }
        });
        return button;
    }

    public com.dianping.nvnetwork.cache.BaseCache cacheService;

    /** The calls' DefaultCache, made on first use in the context's cache folder ("nvnetwork"); null without a context. */
    public synchronized com.dianping.nvnetwork.cache.BaseCache cache() {
        if (cacheService == null && a_3 instanceof android.content.Context) {
            java.io.File folder = new java.io.File(((android.content.Context) a_3).getCacheDir(), "nvnetwork");
            cacheService = new com.dianping.nvnetwork.cache.DefaultCache(new com.meituan.android.common.locate.util.LocateManager(
                    new android.util.LruCache(64), new com.dianping.nvnetwork.cache.disklrucache.DiskLruCache(folder, 4, 10 << 20)));
        }
        return cacheService;
    }

    public com.dianping.nvnetwork.http.HttpExecutor selectService(com.dianping.nvnetwork.Request request) {
        com.dianping.nvnetwork.http.HttpExecutor service = cache();
        if (service != null) {
            return service;
        }
        return missed -> {
            com.dianping.nvnetwork.ResponseData miss = new com.dianping.nvnetwork.ResponseData();
            miss.statusCode = 200;
            miss.fromCache = true;
            miss.error = "no cache";
            return rx.Observable.just(new com.dianping.nvnetwork.Response(miss));
        };
    }

    public static k a() {
        return instance;
    }

    public void f(String key) {
        pending.remove(key);
    }
}
