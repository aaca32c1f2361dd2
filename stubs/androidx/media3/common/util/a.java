// Stand-in for Media3's atomic-file output stream under the short name its caller writes
// (androidx.media3.common.util.a): writes the file it is opened on.
package androidx.media3.common.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public final class a extends FileOutputStream {
    /**
     * Closing skips the disk sync that Media3's stream does before it closes.
     */
    public a(File file) throws FileNotFoundException {
        super(file);
    }
}
