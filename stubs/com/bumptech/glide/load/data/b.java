// Stand-in for Glide's data fetcher under the short name its callers write
// (com.bumptech.glide.load.data.b): load the data (i, by priority), clean up after it (n), cancel a
// load under way, and the id of what it fetches.
package com.bumptech.glide.load.data;

import java.io.IOException;

public interface b {
    Object i(int priority) throws IOException;

    void n();

    void cancel();

    String getId();
}
