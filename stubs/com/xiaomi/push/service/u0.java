package com.xiaomi.push.service;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in BackgroundTask. */
public class u0 {
    /** The tiny-data items handed over for upload. */
    public final List<Object> b = new ArrayList<>();
}
