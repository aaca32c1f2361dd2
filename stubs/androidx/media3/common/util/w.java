// Stand-in for Media3's Util (short name w): the device's SDK level.
package androidx.media3.common.util;

public final class w {
    public static final int a_3 = android.os.Build.VERSION.SDK_INT;
}
