package com.dianping.nvtunnelkit.kit;

import com.dianping.nvtunnelkit.ext.Callback;

/** A tunnel session's state: the callback it runs, when one is set. */
public class SessionState {
    public Callback callback;
}
