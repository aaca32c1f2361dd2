/*
 * Holds one shared protocol object whose callback set is replaced at class load by a synchronized
 * set.
 */
package com.dianping.networklog;

import java.util.Collections;
import java.util.HashSet;

public abstract class ProtocolHolder {
    public static final CLoganProtocol protocol = new CLoganProtocol();

    static {
        protocol.callbacks = Collections.synchronizedSet(new HashSet<>());
    }
}
