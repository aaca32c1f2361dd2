// Stand-in under the short name the login code uses (androidx.media3.extractor.c) for the holder
// of the login help link: one instance (b()), its link (a), read from the app's resources (a(Context)).
package androidx.media3.extractor;

import android.content.Context;

import com.sankuai.gn.android.intermedia.StringResourceIds;

public final class c {
    private static final c INSTANCE = new c();
    public String a;

    public static c b() {
        return INSTANCE;
    }

    public static String a(Context context) {
        return context == null ? "" : context.getString(StringResourceIds.passport_help_url);
    }
}
