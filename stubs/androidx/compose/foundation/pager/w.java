package androidx.compose.foundation.pager;

/**
 * Stand-in for the short-named Compose class the upload tasks use as a holder of their manager;
 * only the members the callers use. The collector's store task hands it a file: b appends the held
 * record (a) to it as one line and tells whether that was written.
 */
public final class w {

    public Object a;

    public boolean b(java.io.File file) {
        try (java.io.FileWriter out = new java.io.FileWriter(file, true)) {
            out.write(String.valueOf(a));
            out.write('\n');
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
