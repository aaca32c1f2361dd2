package androidx.media3.exoplayer.source;

import androidx.media3.decoder.f;

import com.meituan.passport.exception.monitor.ExceptionMonitor;

/**
 * Stand-in for Media3's sample stream under its short name (Media3 is not served): a reads into
 * the buffer (the format holder is typed as the class the code names there), e skips, d throws a
 * pending error, c tells whether data is ready.
 */
public interface T {
    int a(ExceptionMonitor formatHolder, f buffer, int readFlags);

    int e(long positionUs);

    void d();

    boolean c();
}
