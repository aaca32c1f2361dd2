/*
 * buildJson only calls NVLinker.isInitialized, ignoring its result and any exception, and always
 * returns null.
 */
package com.dianping.networklog;

import java.util.concurrent.atomic.AtomicBoolean;

import dianping.com.nvlinker.NVLinker;

import org.json.JSONObject;

public final class NvLinkerJsonTask extends JsonProviderBase {

    private static final AtomicBoolean requesting = new AtomicBoolean();

    @Override
    public final JSONObject buildJson() {
        try {
            NVLinker.isInitialized();
        } catch (Exception e) {
            int innerLog = Logan.INNER_LOG;
        }
        return null;
    }
}
