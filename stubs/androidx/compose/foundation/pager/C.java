// Stand-in under the short name androidx.compose.foundation.pager.C that the code gives the okhttp
// fork's StreamAllocation (the fork is not served here): the connection f its streams run on; d
// releases it (released), stops new streams on it (noNewStreams) or ends the current one.
package androidx.compose.foundation.pager;

public class C {
    public Object f;
    public boolean noNewStreams;
    public boolean released;

    public C() {
    }

    public C(Object connection) {
        this.f = connection;
    }

    public synchronized void d(boolean released, boolean noNewStreams, boolean streamFinished) {
        if (noNewStreams) {
            this.noNewStreams = true;
        }
        if (released) {
            this.released = true;
            f = null;
        }
    }

    @Override
    public String toString() {
        return String.valueOf(f);
    }
}
