/*
 * Captures a modifier, the reply text, two line limits, an input callback and two change values,
 * and replays them into kotlin.collections.F.a each time it is invoked with a p.
 */
package compose.message;

import kotlin.Unit;
import kotlin.collections.F;

public final class MessageTextContent implements kotlin.jvm.functions.n {
    public final int changed;
    public final int changedNext;
    public final androidx.compose.ui.q modifier;
    public final int maxLines;
    public final int minLines;
    public final String replyContent;
    public final kotlin.jvm.functions.Function1 replyInput;

    @Override
    public final Object n(Object obj, Object obj2) {
        return invoke((androidx.compose.runtime.p) obj, ((Number) obj2).intValue());
    }

    /**
     * The ints map in order: the first is maxLines, the second minLines, and the last two are
     * changed and changedNext.
     */
    public MessageTextContent(androidx.compose.ui.q qVar, String str, int i, int i2, kotlin.jvm.functions.Function1 kVar, int i3, int i4) {
        this.modifier = qVar;
        this.replyContent = str;
        this.maxLines = i;
        this.minLines = i2;
        this.replyInput = kVar;
        this.changed = i3;
        this.changedNext = i4;
    }

    private Object invoke(androidx.compose.runtime.p pVar, int i) {
        // changed | 1 sets the low bit, so 2 is sent as 3; changedNext goes through unchanged, and
        // the int given to n is not used.
        F.a(this.modifier, this.replyContent, this.maxLines, this.minLines, this.replyInput, pVar, androidx.compose.runtime.d.a0(this.changed | 1), this.changedNext);
        return Unit.INSTANCE;
    }
}
