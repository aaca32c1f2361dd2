package com.dianping.nvtunnelkit.ext;

/** What a tunnel session runs when its state asks for it (a session state's callback). */
public interface Callback {
    void invoke();
}
