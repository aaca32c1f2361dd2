// Stand-in for a short-named library helper class under com.sankuai.meituan.serviceloader.b: e
// reads a Boolean state's value (State<Boolean>.getValue by delegate); d is the app's picker page
// (unnamed.PlainScreens.picker); D is IntSize.toSize (two ints packed in a long to two floats).
package com.sankuai.meituan.serviceloader;

public final class b {
    private b() {
    }

    public static boolean e(androidx.compose.runtime.P0<?> state) {
        return (Boolean) state.getValue();
    }

    /** The picker page (modifier, back, open a message, pick, state). */
    public static void d(Object modifier, kotlin.jvm.functions.Function0<?> onBack, kotlin.jvm.functions.Function1<?, ?> onOpen,
            kotlin.jvm.functions.Function1<?, ?> onPick, Object state, androidx.compose.runtime.p composer, int changed) {
        unnamed.PlainScreens.picker(onBack);
    }

    /** IntSize.toSize: the width and height, packed as ints, packed again as floats. */
    public static long D(long intSize) {
        float width = (float) (int) (intSize >> 32);
        float height = (float) (int) intSize;
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}
