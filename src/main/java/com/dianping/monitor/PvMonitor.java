package com.dianping.monitor;

import java.util.HashMap;

/**
 * Receives page-view and command metrics: a command's code, timing, sizes and status, with the
 * variants that add a tunnel or extra fields, and flush to send what is held.
 */
public interface PvMonitor {
    String getCommand(String url);

    void flush();

    /**
     * The overloads share a leading order: time, command, network, tunnel, code, request bytes,
     * response bytes, elapse.
     */
    void pv(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes, int elapse);

    void pv3(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes, int elapse, String ip);

    void pv3(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes, int elapse, String ip, int sampleRate);

    void pv4(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes, int elapse, String ip, String extend);

    void pv4(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes, int elapse, String ip, String extend, int sampleRate);

    /**
     * sampleRate comes before ip and extend here, unlike in pv3 and pv4, so arguments cannot be
     * carried over by position.
     */
    void pvCat(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes, int elapse, int sampleRate, String ip, String extend, int retry, String region, String business, String tag, HashMap tags, HashMap values, String category, String detail);
}
