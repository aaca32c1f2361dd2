// Part of the stand-in for the NVLinker library (dianping.com.nvlinker, not served): what hears
// the host app go to the background (true) or come back (false).
package dianping.com.nvlinker;

public interface BackgroundStateListener {
    void onAppStateChanged(boolean background);
}
