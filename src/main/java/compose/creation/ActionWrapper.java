/*
 * Wraps a no-argument action so that invoking it also runs a step on the held state object, with
 * the mode number choosing which step runs and whether it comes before or after the action; every
 * branch returns Unit, so the wrapper can stand wherever a Kotlin Function0 is expected.
 */
package compose.creation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {
    public final int mode;
    public final androidx.compose.runtime.Z state;
    public final Function0 action;

    public ActionWrapper(Function0 action, androidx.compose.runtime.Z state, int mode) {
        this.mode = mode;
        this.action = action;
        this.state = state;
    }

    @Override
    public Object invoke() {
        // Modes 0 and 1 run the action and then pass the state and false to b.c; mode 2 sets the
        // state to true before running the action; mode 3 and any other value, such as 7, run the
        // action and then set the state to false.
        switch (this.mode) {
            case 0:
                this.action.invoke();
                com.meituan.android.common.unionid.oneid.appid.b.c(this.state, false);
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                com.meituan.android.common.unionid.oneid.appid.b.c(this.state, false);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.TRUE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
