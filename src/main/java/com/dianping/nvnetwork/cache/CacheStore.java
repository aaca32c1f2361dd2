/*
 * A request executor that is also a cache, which can be cleared and saved to.
 */
package com.dianping.nvnetwork.cache;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.http.HttpExecutor;

public interface CacheStore extends HttpExecutor {
    void clear();

    boolean save(Request request, Response response);
}
