/*
 * Captures a tag object, an enabled flag and an onChanged callback and, when invoked with a p,
 * passes them to one of four external calls picked by kind. The tag is cast to TopicTagData,
 * PostOwner or String for kind 0, 1 or 2, and to UserInfo for any other kind, so a tag of the
 * wrong type fails with ClassCastException at invocation, not at construction.
 */
package compose.gallery.publish;

import androidx.compose.runtime.p;

import com.xiaomi.mipush.sdk.t;

import kotlin.Unit;

import models.UserInfo;

import repositories.TopicTagData;

import unnamed.PostOwner;

public final class PublishDialogContent implements kotlin.jvm.functions.n {
    public final int kind;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onChanged;
    public final Object tag;

    @Override
    public final Object n(Object obj, Object obj2) {
        return invoke((p) obj, ((Number) obj2).intValue());
    }

    /**
     * The last int sets kind, so new PublishDialogContent(tag, true, cb, 0, 1) takes the PostOwner
     * branch.
     */
    public PublishDialogContent(Object obj, boolean z, kotlin.jvm.functions.Function1 kVar, int i, int i2) {
        this.kind = i2;
        this.tag = obj;
        this.enabled = z;
        this.onChanged = kVar;
    }

    /**
     * This form always sets kind 2 and takes the String first and the callback before the flag,
     * matching the argument order of the kind-2 call.
     */
    public PublishDialogContent(String str, kotlin.jvm.functions.Function1 kVar, boolean z, int i) {
        this.kind = 2;
        this.tag = str;
        this.onChanged = kVar;
        this.enabled = z;
    }

    private Object invoke(p pVar, int i) {
        switch (this.kind) {
            case 0:
                com.sankuai.meituan.location.collector.utils.d.b((TopicTagData) this.tag, this.enabled, this.onChanged, pVar, androidx.compose.runtime.d.a0(1));
                return Unit.INSTANCE;
            case 1:
                t.e((PostOwner) this.tag, this.enabled, this.onChanged, pVar, androidx.compose.runtime.d.a0(1));
                return Unit.INSTANCE;
            case 2:
                io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.c((String) this.tag, this.onChanged, this.enabled, pVar, androidx.compose.runtime.d.a0(1));
                return Unit.INSTANCE;
            default:
                // The fallback branch passes 385 through a0, where the other three branches pass
                // 1.
                io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.e.a((UserInfo) this.tag, this.enabled, this.onChanged, pVar, androidx.compose.runtime.d.a0(385));
                return Unit.INSTANCE;
        }
    }
}
