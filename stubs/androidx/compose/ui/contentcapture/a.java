// Stand-in for the static helpers (short name androidx.compose.ui.contentcapture.a) that build a
// platform ContentInfo on API 31+: a builder for a clip and source, and its link uri, flags and
// extras.
package androidx.compose.ui.contentcapture;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class a {
    private a() {
    }

    public static ContentInfo.Builder g(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void x(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void w(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void y(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
