// Stand-in for a short-named library helper class under com.sankuai.meituan.serviceloader.b: e
// reads a Boolean state's value (State<Boolean>.getValue by delegate); d is the app's picker page
// (unnamed.PlainScreens.picker); D is IntSize.toSize (two ints packed in a long to two floats);
// f and a are a system message's two rows (ServiceLoaderContent kinds 0 and 1): its title and text, opened by a click.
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

    /** A system message's row (ServiceLoaderContent kind 0). */
    public static void f(repositories.SystemMessage item, kotlin.jvm.functions.Function0<?> onClick, androidx.compose.runtime.p composer, int changed) {
        unnamed.PlainScreens.part("systemMessageRow", java.util.Arrays.asList(item.getTitle(), item.getSmallText()), new kotlin.Pair<>("onClick", onClick));
    }

    /** A system message's row in its other form (ServiceLoaderContent's other kinds). */
    public static void a(repositories.SystemMessage item, kotlin.jvm.functions.Function0<?> onClick, androidx.compose.runtime.p composer, int changed) {
        unnamed.PlainScreens.part("systemMessageCard", java.util.Arrays.asList(item.getTitle(), item.getBigText()), new kotlin.Pair<>("onClick", onClick));
    }
}
