package com.dianping.nvnetwork.tnold;

import com.dianping.nvnetwork.TunnelRequest;
import com.dianping.nvtunnelkit.exception.SendErrorException;

import java.util.LinkedList;

/**
 * A tunnel whose secure requests wait in pendingRequests for the handshake. When it does not come
 * in time (the timeout is TaskRunnable kind 11, held in encryptTimeoutTask) each waiting request
 * is dropped and failed with ENCRYPT_TIMEOUT; how a request is dropped and failed is the tunnel's.
 */
public abstract class EncryptTunnel {
    public static final SendErrorException ENCRYPT_TIMEOUT = new SendErrorException("wait encrypt timeout.");

    public final LinkedList<TunnelRequest> pendingRequests = new LinkedList<>();
    public volatile Runnable encryptTimeoutTask;

    public abstract void removeRequest(TunnelRequest request);

    public abstract void failRequest(TunnelRequest request, SendErrorException error);
}
