package androidx.media3.exoplayer.source;

import java.io.IOException;

/**
 * Stand-in for Media3's MediaSourceEventListener under its short name (Media3 is not served): told
 * of a load's error or cancel (A), completion (D), cancel (i), a format change downstream (j) and
 * start (m), each for a window and an optional period id.
 */
public interface C {
    void A(int windowIndex, y mediaPeriodId, p loadEventInfo, u mediaLoadData, IOException error, boolean wasCanceled);

    void D(int windowIndex, y mediaPeriodId, p loadEventInfo, u mediaLoadData);

    void i(int windowIndex, y mediaPeriodId, p loadEventInfo, u mediaLoadData);

    void j(int windowIndex, y mediaPeriodId, u mediaLoadData);

    void m(int windowIndex, y mediaPeriodId, p loadEventInfo, u mediaLoadData);
}
