// Stand-in for Glide's Request (short name b; Glide is not served): what the request tracker asks
// of a request (whether it finished or was cancelled, pause it, e begins it again), clear cancels
// it and lets its target go, a releases it once done, isRunning while it loads.
package com.bumptech.glide.request;

public interface b {
    boolean isComplete();

    boolean isCancelled();

    void pause();

    void e();

    void clear();

    void a();

    boolean isRunning();
}
