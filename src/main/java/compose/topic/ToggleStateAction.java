/*
 * A zero-argument action that performs one of several operations on a shared state Z, picked by
 * the kind fixed at construction. Kinds 0, 2 and 3 flip a Boolean value, kind 1 writes false, and
 * kinds 4 and 5 pass the state with false to N.i. Each of those returns Unit.
 */
package compose.topic;

import androidx.compose.runtime.Z;

import com.meituan.android.common.kitefly.N;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    public final int kind;
    public final Z state;

    public ToggleStateAction(int kind, Z state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0:
                Z toggled = this.state;
                // Reads the value as a Boolean and writes its negation, so true becomes false. A
                // null value throws NullPointerException on unboxing, and a non-Boolean value
                // throws ClassCastException. The read and the write are two separate calls.
                toggled.setValue(Boolean.valueOf(!((Boolean) toggled.getValue()).booleanValue()));
                result = Unit.INSTANCE;
                break;
            case 1:
                // Writes false whatever the current value is, so repeated calls keep it false.
                this.state.setValue(Boolean.FALSE);
                result = Unit.INSTANCE;
                break;
            case 2:
                Z toggled2 = this.state;
                toggled2.setValue(Boolean.valueOf(!((Boolean) toggled2.getValue()).booleanValue()));
                result = Unit.INSTANCE;
                break;
            case 3:
                Z toggled3 = this.state;
                toggled3.setValue(Boolean.valueOf(!((Boolean) toggled3.getValue()).booleanValue()));
                result = Unit.INSTANCE;
                break;
            case 4:
                // Kinds 4 and 5 behave the same: both hand the state and false to N.i.
                N.i(this.state, false);
                result = Unit.INSTANCE;
                break;
            case 5:
                N.i(this.state, false);
                result = Unit.INSTANCE;
                break;
            default:
                // Any kind above 5 reads state as a function, calls it and returns the result as a
                // Float. All other kinds return Unit.INSTANCE.
                result = Float.valueOf(((Number) ((Function0) this.state.getValue()).invoke()).floatValue());
                break;
        }
        return result;
    }
}
