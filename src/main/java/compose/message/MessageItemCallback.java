/*
 * Callback bound to one SocialMessage that, when invoked, passes one of the message's id strings
 * to onCopy: kind 1 sends taskId, and any other kind sends fromUserId.
 */
package compose.message;

import kotlin.Unit;

import repositories.SocialMessage;

public final class MessageItemCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onCopy;
    public final SocialMessage item;

    public MessageItemCallback(kotlin.jvm.functions.Function1 onCopy, SocialMessage item, int i) {
        this.kind = i;
        this.onCopy = onCopy;
        this.item = item;
    }

    /**
     * The constructor used decides the kind: putting the message first always gives kind 1, while
     * the other form takes kind from its int.
     */
    public MessageItemCallback(SocialMessage item, kotlin.jvm.functions.Function1 onCopy) {
        this.kind = 1;
        this.item = item;
        this.onCopy = onCopy;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String userId = this.item.fromUserId;
                this.onCopy.invoke(userId);
                return Unit.INSTANCE;
            case 1:
                String str = this.item.taskId;
                // A null taskId skips the callback entirely, whereas the fromUserId branches pass
                // the value on without a check.
                if (str != null) {
                    this.onCopy.invoke(str);
                }
                return Unit.INSTANCE;
            default:
                String userId2 = this.item.fromUserId;
                this.onCopy.invoke(userId2);
                return Unit.INSTANCE;
        }
    }
}
