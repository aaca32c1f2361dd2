// Stand-in for a Coil connectivity check under the short name the code writes (coil3.util.c; Coil
// is not served): whether loading may go on, for a size (a) or at all (b).
package coil3.util;

import coil3.size.h;

public interface c {
    boolean a(h size);

    boolean b();
}
