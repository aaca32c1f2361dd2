// Stand-in for AndroidX core's ContentInfoCompat builder role (short name f; AndroidX core is not
// served here): build (a), link uri (c), flags (g) and extras.
package androidx.core.view;

import android.net.Uri;
import android.os.Bundle;

public interface f {
    j a();

    void c(Uri uri);

    void g(int flags);

    void setExtras(Bundle extras);
}
