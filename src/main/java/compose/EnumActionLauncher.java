/*
 * Packs the stored MineSection value and the onAction callback into an effect object, passes it
 * with the stored scope to E.x, and returns Unit. onAction is never called directly here. classId
 * 0 builds InvokeActionEffect, and any other value builds RunActionEffect.
 */
package compose;

public final class EnumActionLauncher implements kotlin.jvm.functions.Function0 {
    public final io.ktor.http.cio.a scope;
    public final kotlin.jvm.functions.Function1 onAction;
    public final compose.Mine.MineSection action;

    public final int classId;

    public EnumActionLauncher(final io.ktor.http.cio.a scope, final kotlin.jvm.functions.Function1 onAction, final compose.Mine.MineSection action, final int classId) {
        this.classId = classId;
        this.scope = scope;
        this.onAction = onAction;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            default: {
                final io.ktor.http.cio.a scope = this.scope;
                final compose.Mine.MineSection action = this.action;
                final kotlin.jvm.functions.Function1 onAction = this.onAction;
                // Both branches pass onAction, action and null in the same order, so classId
                // changes only which effect class receives them.
                final RunActionEffect runActionEffect = new RunActionEffect(onAction, action, null);
                kotlinx.coroutines.E.x(scope, null, null, runActionEffect, 3);
                return kotlin.Unit.INSTANCE;
            }

            case 0: {
                final io.ktor.http.cio.a scope = this.scope;
                final compose.Mine.MineSection action = this.action;
                final kotlin.jvm.functions.Function1 onAction = this.onAction;
                final InvokeActionEffect invokeActionEffect = new InvokeActionEffect(onAction, action, null);
                kotlinx.coroutines.E.x(scope, null, null, invokeActionEffect, 3);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
