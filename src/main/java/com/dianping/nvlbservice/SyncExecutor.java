/*
 * Contract for sending a Request and getting its Response back on the calling thread.
 */
package com.dianping.nvlbservice;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;

public interface SyncExecutor {
    Response execSync(Request request);
}
