// Stand-in for a minified Media3 UI runnable (not served), under the name the network monitor's
// ReportScheduler gives its scheduled report: made for its owner (a) with the monitor's enabled
// flag of the time (b_3). What that report sends is not known here, and nothing creates a
// ReportScheduler yet, so a run sends nothing.
package androidx.media3.ui;

public final class b implements Runnable {
    public final Object a;
    public boolean b_3;

    public b(Object owner) {
        this.a = owner;
    }

    @Override
    public void run() {
    }
}
