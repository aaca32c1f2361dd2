package com.dianping.nvnetwork;

import java.util.List;

/**
 * The answer to a tunnel request: the request it answers, its metrics (status, headers, body),
 * when it was sent, the server address it came from and that server's scores.
 */
public final class TunnelResult {
    public TunnelRequest request;
    public RequestMetrics metrics;
    public long startTime;
    public String ip;
    public List<ScoreEntry> scores;

    /** The result a request carries itself: the request and its own metrics. */
    public static TunnelResult of(TunnelRequest request) {
        TunnelResult result = new TunnelResult();
        result.request = request;
        // Both objects share one metrics instance, so a change made through either one shows in
        // both.
        result.metrics = request.metrics;
        // startTime, ip and scores keep their defaults (0, null, null).
        return result;
    }
}
