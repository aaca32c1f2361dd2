/*
 * Holds seven no-argument callbacks, a UserRepository and a modifier, and each call of n forwards
 * all of them unchanged to h.d, together with the cast first argument and the value a0(1) returns.
 * The fields are final and set only in the constructor, so every call of n passes the same set of
 * references.
 */
package compose;

import repositories.UserRepository;

public final class ActionBarComposable implements kotlin.jvm.functions.n {
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onForward;
    public final kotlin.jvm.functions.Function0 onRefresh;
    public final kotlin.jvm.functions.Function0 onStop;
    public final kotlin.jvm.functions.Function0 onEdit;
    public final kotlin.jvm.functions.Function0 onDelete;
    public final kotlin.jvm.functions.Function0 onShare;
    public final UserRepository repository;
    public final androidx.compose.ui.n modifier;

    public ActionBarComposable(kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onForward, kotlin.jvm.functions.Function0 onRefresh, kotlin.jvm.functions.Function0 onStop, kotlin.jvm.functions.Function0 onEdit, kotlin.jvm.functions.Function0 onDelete, kotlin.jvm.functions.Function0 onShare, UserRepository userRepository, androidx.compose.ui.n modifier, int i) {
        this.onBack = onBack;
        this.onForward = onForward;
        this.onRefresh = onRefresh;
        this.onStop = onStop;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.repository = userRepository;
        this.modifier = modifier;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        androidx.compose.runtime.p composer = (androidx.compose.runtime.p) obj;
        ((Number) obj2).intValue();
        int a0 = androidx.compose.runtime.d.a0(1);
        org.slf4j.helpers.h.d(this.onBack, this.onForward, this.onRefresh, this.onStop, this.onEdit, this.onDelete, this.onShare, this.repository, this.modifier, composer, a0);
        return kotlin.Unit.INSTANCE;
    }
}
