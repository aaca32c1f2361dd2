// Stand-in for the short-named Media3 class androidx.media3.exoplayer.audio.t (Media3 is not
// served), as its callers use it: a() is the monotonic clock in milliseconds that samples are timed
// by; an instance is the shark monitor's download-rate meter (SharkMonitor.storage): the requests
// in flight (f, oldest first), measuring from b (0: not measuring) with the bytes received then
// (c_3) once at least a requests are in flight; requests started before d belong to an earlier
// measurement.
package androidx.media3.exoplayer.audio;

import android.net.TrafficStats;
import android.os.Process;
import android.os.SystemClock;

import com.dianping.nvnetwork.ConfigManager;
import com.dianping.nvnetwork.shark.monitor.TimedKey;

import java.util.Iterator;
import java.util.LinkedList;

public final class t {
    public int a = 1;
    public long b;
    public long c_3;
    public long d;
    public final Object f = new LinkedList<TimedKey>();

    public static long a() {
        return SystemClock.elapsedRealtime();
    }

    /** Stops measuring; requests started before now no longer count. */
    public void b() {
        b = 0L;
        c_3 = 0L;
        d = a();
    }

    /** Starts measuring, with the bytes received so far, once enough requests are in flight. */
    public void c() {
        if (b == 0L && ((LinkedList<?>) f).size() >= a) {
            b = a();
            c_3 = TrafficStats.getUidRxBytes(Process.myUid());
        }
    }

    /** Drops the requests in flight longer than a request may take, as of this key's time. */
    @SuppressWarnings("unchecked")
    public void d(TimedKey key) {
        long oldest = key.timestamp - ConfigManager.getInstance().defaultTimeout();
        for (Iterator<TimedKey> iterator = ((LinkedList<TimedKey>) f).iterator(); iterator.hasNext(); ) {
            if (iterator.next().timestamp < oldest) {
                iterator.remove();
            }
        }
    }
}
