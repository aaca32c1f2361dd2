package com.xiaomi.clientreport.manager;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in BackgroundTask. */
public class a implements Runnable {
    private final b manager;
    /** 0 sends events, 1 perf data. */
    private final int kind;

    public a(b manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) manager.e(); else manager.f();
    }

    /** The job id the scheduler knows it by. */
    @Override
    public String toString() {
        return kind == 0 ? "100888" : "100889";
    }
}
