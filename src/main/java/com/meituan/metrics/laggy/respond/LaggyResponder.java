/*
 * Abstract contract for response monitors: an enabled flag, plus callbacks for page resume and for
 * the start and end of a response, keyed by page id.
 */
package com.meituan.metrics.laggy.respond;

import android.app.Activity;

/**
 * 响应性能监测器
 */
public abstract class LaggyResponder {

    public abstract boolean isEnabled();

    public abstract void onPageResumed(Activity activity, int pageId);

    public abstract void onResponseStart(int pageId, long triggerTime);

    public abstract void onResponseEnd(int pageId, long responseTime);
}
