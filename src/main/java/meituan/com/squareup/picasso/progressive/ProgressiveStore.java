package meituan.com.squareup.picasso.progressive;

import com.dianping.nvnetwork.shark.monitor.KeyedStore;

/**
 * The image requests in progress by cache key: ImageRequest.into puts one in, its target's
 * terminal callback takes it out.
 */
public final class ProgressiveStore {
    /**
     * One static store shared by all requests; the private constructor keeps the class from being
     * instantiated.
     */
    public static final KeyedStore store = new KeyedStore();

    private ProgressiveStore() {
    }
}
