package compose;

import repositories.UserRepository;

/**
 * Restart lambda that recomposes the action bar with the seven actions, repository and modifier it
 * captured.
 */
public final class ActionBarComposable implements kotlin.jvm.functions.n {
    public final kotlin.jvm.functions.a onBack;
    public final kotlin.jvm.functions.a onForward;
    public final kotlin.jvm.functions.a onRefresh;
    public final kotlin.jvm.functions.a onStop;
    public final kotlin.jvm.functions.a onEdit;
    public final kotlin.jvm.functions.a onDelete;
    public final kotlin.jvm.functions.a onShare;
    public final UserRepository repository;
    public final androidx.compose.ui.n modifier;

    /**
     * The trailing int is ignored; the changed flags are always 1.
     */
    public ActionBarComposable(kotlin.jvm.functions.a onBack, kotlin.jvm.functions.a onForward, kotlin.jvm.functions.a onRefresh, kotlin.jvm.functions.a onStop, kotlin.jvm.functions.a onEdit, kotlin.jvm.functions.a onDelete, kotlin.jvm.functions.a onShare, UserRepository userRepository, androidx.compose.ui.n modifier, int i) {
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
        // Flags of 1 force the recomposed call to run instead of skipping.
        int a0 = androidx.compose.runtime.d.a0(1);
        org.slf4j.helpers.h.d(this.onBack, this.onForward, this.onRefresh, this.onStop, this.onEdit, this.onDelete, this.onShare, this.repository, this.modifier, composer, a0);
        return kotlin.Unit.INSTANCE;
    }
}
