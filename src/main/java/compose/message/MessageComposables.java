/*
 * One class backs seven stateless singletons, each fixed to a kind from 0 to 6 that picks what
 * invoke renders. Kinds 0, 2, 3 and 5 pass fixed Chinese text (消息, 你的好友, 消息详情, 系统通知) to q3.b.
 * Kinds 0, 3 and 5 take their text style from field h of the t3 read through pVar.k(u3.a). Kind 1
 * passes MessageSlots.MessageTitleSlot to j.a. Kinds 4 and 6 pass f.t() and "Back" to o0.b. The
 * slot holder classes wrap these singletons in shared a objects.
 */
package compose.message;

import androidx.compose.material3.o0;
import androidx.compose.material3.q3;
import androidx.compose.material3.t3;
import androidx.compose.material3.u3;
import androidx.compose.ui.text.K;

import kotlin.Unit;

public final class MessageComposables implements kotlin.jvm.functions.n {

    /**
     * Set only by the constructor; kinds 0 to 5 each have their own case, while 6 and any other
     * value take the default branch, which renders exactly as kind 4 does.
     */
    public final int kind;

    public static final MessageComposables MessageTitle = new MessageComposables(0);

    public static final MessageComposables MessageIconButton = new MessageComposables(1);

    public static final MessageComposables FriendTitle = new MessageComposables(2);

    public static final MessageComposables MessageDetailTitle = new MessageComposables(3);

    public static final MessageComposables BackButton = new MessageComposables(4);

    public static final MessageComposables NotificationTitle = new MessageComposables(5);

    public static final MessageComposables BackIconButton = new MessageComposables(6);

    public MessageComposables(int i) {
        this.kind = i;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        return invoke((androidx.compose.runtime.p) obj, ((Number) obj2).intValue());
    }

    private Object invoke(androidx.compose.runtime.p pVar, int i) {
        switch (this.kind) {
            case 0:
                // Every branch makes the same check: when i & 3 equals 2 (for example i = 2 or i =
                // 6) and pVar.z() returns true, it calls pVar.N() and draws nothing; i = 3 gives
                // 3, so the branch always draws.
                if ((i & 3) == 2 && pVar.z()) {
                    pVar.N();
                } else {
                    q3.b("消息", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((t3) pVar.k(u3.a)).h, pVar, 6, 0, 65534);
                }
                return Unit.INSTANCE;
            case 1:
                if ((i & 3) == 2 && pVar.z()) {
                    pVar.N();
                } else {
                    // Kind 1 renders through the slot that wraps the kind-0 singleton, so changing
                    // the kind-0 title also changes what this branch shows.
                    androidx.compose.material3.j.a(MessageSlots.MessageTitleSlot, null, null, null, 0.0f, null, null, pVar, 6, 254);
                }
                return Unit.INSTANCE;
            case 2:
                if ((i & 3) == 2 && pVar.z()) {
                    pVar.N();
                } else {
                    // Kind 2 builds its own K rather than reading pVar.k(u3.a): it uses color A.c,
                    // the value of d.r(11) and font n.g, and it passes a modifier where the other
                    // titles pass null.
                    long sp2 = com.sankuai.meituan.skyeye.library.core.d.r(11);
                    long color = androidx.compose.ui.graphics.A.c;
                    K k = new K(color, sp2, androidx.compose.ui.text.font.n.g, 0L, 0, 0L, 16777208);
                    q3.b("你的好友", androidx.compose.foundation.layout.b.t(androidx.compose.ui.n.b, 4, 1), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, k, pVar, 6, 0, 65532);
                }
                return Unit.INSTANCE;
            case 3:
                if ((i & 3) == 2 && pVar.z()) {
                    pVar.N();
                } else {
                    q3.b("消息详情", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((t3) pVar.k(u3.a)).h, pVar, 6, 0, 65534);
                }
                return Unit.INSTANCE;
            case 4:
                if ((i & 3) == 2 && pVar.z()) {
                    pVar.N();
                } else {
                    o0.b(com.meituan.android.common.locate.provider.f.t(), "Back", null, 0L, pVar, 48, 12);
                }
                return Unit.INSTANCE;
            case 5:
                if ((i & 3) == 2 && pVar.z()) {
                    pVar.N();
                } else {
                    q3.b("系统通知", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((t3) pVar.k(u3.a)).h, pVar, 6, 0, 65534);
                }
                return Unit.INSTANCE;
            default:
                if ((i & 3) == 2 && pVar.z()) {
                    pVar.N();
                } else {
                    o0.b(com.meituan.android.common.locate.provider.f.t(), "Back", null, 0L, pVar, 48, 12);
                }
                return Unit.INSTANCE;
        }
    }
}
