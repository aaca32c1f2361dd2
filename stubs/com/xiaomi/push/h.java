package com.xiaomi.push;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in BackgroundTask. */
public class h {
    public final List<g> items = new ArrayList<>();

    public void a(g item) {
        items.add(item);
    }
}
