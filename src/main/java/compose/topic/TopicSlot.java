/*
 * Two shared instances choose behavior by variant. emptyContent (0) does only the skip check and
 * returns Unit. insetsProvider (1), and any other variant, calls
 * androidx.compose.foundation.layout.W.e inside a T/p(false) group and returns the c_3 field of
 * the result instead of Unit.
 */
package compose.topic;

import androidx.compose.foundation.layout.A0;

import java.util.WeakHashMap;

public final class TopicSlot implements kotlin.jvm.functions.n {
    public static final TopicSlot emptyContent = new TopicSlot(0);
    public static final TopicSlot insetsProvider = new TopicSlot(1);
    public final int variant;

    public TopicSlot(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object n(Object composerArg, Object changedArg) {
        // Only 0 is handled separately; every other value falls to default.
        switch (variant) {
            case 0:
                {
                    androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                        composer.N();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                    ((Number) changedArg).intValue();
                    composer.T(-1915824021);
                    WeakHashMap insetsCache = A0.w;
                    A0 insets = androidx.compose.foundation.layout.W.e(composer);
                    composer.p(false);
                    // Callers of this variant receive this field, not kotlin.Unit.
                    return insets.c_3;
                }
        }
    }
}
