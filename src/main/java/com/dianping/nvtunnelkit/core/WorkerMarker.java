/*
 * Empty marker interface; the pool treats its stored threads as this type before casting them to
 * WorkThread.
 */
package com.dianping.nvtunnelkit.core;

public interface WorkerMarker {
}
