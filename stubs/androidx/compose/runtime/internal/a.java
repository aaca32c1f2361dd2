// Stand-in for Compose's ComposableLambdaImpl (short name internal.a): a composable lambda kept
// under a key; invoking it (n with the composer, g with one argument before it, k with two) runs
// the wrapped lowered block.
package androidx.compose.runtime.internal;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class a implements kotlin.jvm.functions.n, kotlin.jvm.functions.o, kotlin.jvm.functions.p,
        Function5<Object, Object, Object, Object, Object, Object> {
    public final int key;
    public final boolean tracked;
    private Object block;

    public a(int key, Object block, boolean tracked) {
        this.key = key;
        this.block = block;
        this.tracked = tracked;
    }

    /** Replaces the wrapped block (rememberComposableLambda keeps one instance per place). */
    public final void update(Object block) {
        this.block = block;
    }

    @Override
    public Object n(Object composer, Object changed) {
        // Calls the block directly; Compose's lambda first starts a restart group under key and
        // records its scope.
        return ((Function2) block).invoke(composer, changed);
    }

    @Override
    public Object g(Object p1, Object composer, Object changed) {
        // A block written against the Compose API (a scope's content, GalleryItemLambda's buttons) takes only the scope.
        if (!(block instanceof Function3)) return ((kotlin.jvm.functions.Function1) block).invoke(p1);
        return ((Function3) block).invoke(p1, composer, changed);
    }

    @Override
    public Object k(Object p1, Object p2, Object composer, Object changed) {
        return ((Function4) block).invoke(p1, p2, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object composer, Object changed) {
        return ((Function5) block).invoke(p1, p2, p3, composer, changed);
    }
}
