// Stand-in for RxAndroid 1's AndroidSchedulers (not served here): mainThread runs work on the
// main looper.
package rx.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class AndroidSchedulers {
    private static final Scheduler MAIN = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    private AndroidSchedulers() {
    }

    /**
     * Unlike RxAndroid 1's mainThread, this returns the one fixed scheduler, with no
     * RxAndroidPlugins hook able to replace it.
     */
    public static Scheduler mainThread() {
        return MAIN;
    }
}
