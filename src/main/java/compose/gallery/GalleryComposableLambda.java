/*
 * Holds nine shared, stateless composable bodies in one class and picks the body by the index
 * fixed at construction. Each static instance is wrapped by the lambda holder classes of this
 * package. Every call first tests the changed flags: when their low two bits equal 2 and
 * composer.z() returns true, it calls composer.N() and draws nothing. Otherwise indices 0, 4, 7
 * and 8 emit an image from a fixed address, an icon labelled "Back" and two fixed text labels,
 * while indices 1, 2, 3, 5 and 6 emit nothing in either branch.
 */
package compose.gallery;

import androidx.compose.foundation.layout.t0;
import androidx.compose.material3.q3;

public final class GalleryComposableLambda implements kotlin.jvm.functions.n {
    public static final GalleryComposableLambda closeImageLambda = new GalleryComposableLambda(0);
    public static final GalleryComposableLambda placeholderLambdaOne = new GalleryComposableLambda(1);
    public static final GalleryComposableLambda placeholderLambdaTwo = new GalleryComposableLambda(2);
    public static final GalleryComposableLambda placeholderLambdaThree = new GalleryComposableLambda(3);
    public static final GalleryComposableLambda backIconLambda = new GalleryComposableLambda(4);
    public static final GalleryComposableLambda placeholderLambdaFive = new GalleryComposableLambda(5);
    public static final GalleryComposableLambda placeholderLambdaSix = new GalleryComposableLambda(6);
    public static final GalleryComposableLambda confirmRemoveLambda = new GalleryComposableLambda(7);
    public static final GalleryComposableLambda restoreHintLambda = new GalleryComposableLambda(8);
    /**
     * Selects the branch in n. The constructor does no range check, so any value outside 0 to 7
     * runs the default branch, just as 8 does.
     */
    public final int index;

    public GalleryComposableLambda(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(Object composerArg, Object changedArg) {
        switch (this.index) {
            case 0:
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                // Only bits 0 and 1 are tested. For example, changed 6 gives 6 & 3 = 2 and may
                // skip, while 7 gives 3 and always draws.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    // The image call gets a modifier from t0.l with 12, two nulls and the flags
                    // 438 and 2040.
                    coil3.compose.l.a("https://images.example/icons/close.png", "关闭", t0.l(androidx.compose.ui.n.b, 12), null, null, composer, 438, 2040);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.p composer2 = (androidx.compose.runtime.p) composerArg;
                // Indices 1, 2, 3, 5 and 6 share this shape: the check runs, but neither outcome
                // emits any content, so these instances act as empty bodies.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.z()) {
                    composer2.N();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.p composer3 = (androidx.compose.runtime.p) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer3.z()) {
                    composer3.N();
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.p composer4 = (androidx.compose.runtime.p) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer4.z()) {
                    composer4.N();
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                androidx.compose.runtime.p composer5 = (androidx.compose.runtime.p) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer5.z()) {
                    composer5.N();
                } else {
                    // The first argument is whatever f.t() returns, and "Back" is passed second.
                    // The flags are 48 and 12.
                    androidx.compose.material3.o0.b(com.meituan.android.common.locate.provider.f.t(), "Back", null, 0L, composer5, 48, 12);
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                androidx.compose.runtime.p composer6 = (androidx.compose.runtime.p) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer6.z()) {
                    composer6.N();
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                androidx.compose.runtime.p composer7 = (androidx.compose.runtime.p) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer7.z()) {
                    composer7.N();
                }
                return kotlin.Unit.INSTANCE;
            case 7:
                androidx.compose.runtime.p composer8 = (androidx.compose.runtime.p) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer8.z()) {
                    composer8.N();
                } else {
                    // The text call gets a modifier from layout.b.w with 10 among zeros and mask
                    // 13, followed by the flags 54, 0 and 131068.
                    q3.b("确认下架", androidx.compose.foundation.layout.b.w(androidx.compose.ui.n.b, 0.0f, 10, 0.0f, 0.0f, 13), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer8, 54, 0, 131068);
                }
                return kotlin.Unit.INSTANCE;
            // Reached for index 8 and for any other unmatched value, because the switch has no
            // case 8.
            default:
                androidx.compose.runtime.p composer9 = (androidx.compose.runtime.p) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer9.z()) {
                    composer9.N();
                } else {
                    // Same text call as index 7, but with a null modifier, flag 6 and mask 131070
                    // in place of 54 and 131068.
                    q3.b("作品从画廊下架后，可在【我的】找回", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer9, 6, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
