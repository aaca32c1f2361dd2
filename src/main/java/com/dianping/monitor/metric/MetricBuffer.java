/*
 * Exposes one shared instance holding a mutable, untyped list of items.
 */
package com.dianping.monitor.metric;

import java.util.ArrayList;

public final class MetricBuffer {

    public static final MetricBuffer INSTANCE = new MetricBuffer();
    public final ArrayList items = new ArrayList();
}
