/*
 * Packs the arguments of one of two composable calls into untyped fields and replays the call when
 * invoked with a composer. kind chooses the target and how each field is cast back. Kind 0 reads
 * the fields as a CreationState, two lists, a ValidatedInput, a modifier and a content lambda. Any
 * other kind reads them as a PermissionViewModel, a DiContext, a j0, a Function0 and two Function1
 * values. The caller must build the object with values that match the kind, or the casts in invoke
 * throw ClassCastException.
 */
package compose.creation;

import androidx.compose.foundation.layout.j0;
import app.network.DiContext;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import viewmodels.PermissionViewModel;
import viewmodels.ValidatedInput;

public final class ModalComposable implements Function2 {
    public final int kind;
    public final Object state;
    public final Object items;
    public final Object selected;
    public final Object callback;
    public final Object modifier;
    public final kotlin.Function content;

    /**
     * The meaning of each field depends entirely on kind; for example, content holds a composable
     * lambda for kind 0 but a Function1 for any other kind.
     */
    public ModalComposable(Object state, Object items, Object selected, Object callback, Object modifier, kotlin.Function content, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.items = items;
        this.selected = selected;
        this.callback = callback;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public Object invoke(Object composerObject, Object changed) {
        // kind 0 renders the modal, any other kind the permission dialog
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerObject;
                // Kind 0 gives d.a0 the constant 196609, while the other branch gives it 1.
                int updateChangedFlags = androidx.compose.runtime.d.a0(196609);
                CreationState creationState = (CreationState) this.state;
                List itemList = (List) this.items;
                List selectedList = (List) this.selected;
                ValidatedInput validatedInput = (ValidatedInput) this.callback;
                androidx.compose.ui.q modifier = (androidx.compose.ui.q) this.modifier;
                androidx.compose.runtime.internal.a contentLambda = (androidx.compose.runtime.internal.a) this.content;
                com.meituan.android.common.sniffer.j.b(creationState, itemList, selectedList, validatedInput, modifier, contentLambda, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.p dialogComposer = (androidx.compose.runtime.p) composerObject;
                int dialogChangedFlags = androidx.compose.runtime.d.a0(1);
                // Arguments are passed in field order: state, items, selected, callback, modifier,
                // content.
                com.sankuai.meituan.location.collector.utils.j.e((PermissionViewModel) this.state, (DiContext) this.items, (j0) this.selected, (Function0) this.callback, (kotlin.jvm.functions.Function1) this.modifier, (kotlin.jvm.functions.Function1) this.content, dialogComposer, dialogChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
