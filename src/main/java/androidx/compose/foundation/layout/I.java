package androidx.compose.foundation.layout;

import android.os.Looper;

import com.meituan.android.common.locate.MultiMessageHandler;

/**
 * Stand-in for a minified class the locate SDK uses as a repeating job: c is the Runnable run on
 * each tick, a the period in ms, b whether it repeats, d the MultiMessageHandler (type 3) that
 * runs it on the main looper. a(delay) schedules the next tick after delay ms.
 */
public final class I {
    public long a;
    public boolean b;
    public Object c;
    public final Object d = new MultiMessageHandler(this, Looper.getMainLooper(), 3);

    public void a(long delay) {
        MultiMessageHandler handler = (MultiMessageHandler) d;
        // A pending tick is removed first, so calling a() twice leaves one tick scheduled, not
        // two.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, delay);
    }
}
