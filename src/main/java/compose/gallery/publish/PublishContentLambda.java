/*
 * Holds a content object and a changed value and, when invoked with a p, forwards them to one of
 * three external calls picked by kind. Kind 0 casts the content to o2, kind 1 to q, and any other
 * kind to Workflow, so content of the wrong type fails only at invocation.
 */
package compose.gallery.publish;

import androidx.compose.material3.o2;
import androidx.compose.runtime.p;
import androidx.compose.ui.q;

import compose.video.VideoPlayerKt;

import kotlin.Unit;

import models.Workflow;

// Recomposition lambda; kind selects which composable is invoked again.
public final class PublishContentLambda implements kotlin.jvm.functions.n {
    public final int changed;
    public final Object content;
    public final int kind;

    @Override
    public final Object n(Object obj, Object obj2) {
        return invoke((p) obj, ((Number) obj2).intValue());
    }

    /**
     * The first int becomes changed and the second becomes kind, so new PublishContentLambda(5, 1,
     * m) ends up calling PlayButton(m).
     */
    public PublishContentLambda(int i, int i2, Object obj) {
        this.kind = i2;
        this.content = obj;
        this.changed = i;
    }

    private Object invoke(p pVar, int i) {
        switch (this.kind) {
            case 0:
                // changed | 1 forces the low bit on before the value goes through a0, so 4 is sent
                // as 5 and 5 stays 5.
                com.sankuai.meituan.kernel.net.utils.f.a((o2) this.content, pVar, androidx.compose.runtime.d.a0(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                // Only the content reaches PlayButton on this branch; neither the p nor changed is
                // passed.
                VideoPlayerKt.PlayButton((q) this.content);
                return Unit.INSTANCE;
            default:
                com.meituan.android.common.locate.provider.f.a((Workflow) this.content, pVar, androidx.compose.runtime.d.a0(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
