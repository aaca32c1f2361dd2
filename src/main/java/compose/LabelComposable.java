/*
 * Captures the arguments of one of two calls and replays that call when n is invoked. Mode 0
 * passes a resource, the enabled flag, the label and the click callback to a.b. Mode 1 passes the
 * label, flags, modifier, enabled flag and click callback to b.a. The modifier field holds either
 * an f resource or a q modifier depending on the mode, and each branch casts it to match.
 */
package compose;

public final class LabelComposable implements kotlin.jvm.functions.n {
    public final int mode;
    public final String label;
    public final int flags;
    public final Object modifier;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;

    public LabelComposable(String label, int flags, androidx.compose.ui.q modifier, boolean enabled, kotlin.jvm.functions.Function0 onClick, int i) {
        this.mode = 1;
        this.label = label;
        this.flags = flags;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    /**
     * In this mode, flags are not passed on as data; instead n ORs them into the value it gives
     * a0.
     */
    public LabelComposable(org.jetbrains.compose.resources.f resource, boolean enabled, String str, kotlin.jvm.functions.Function0 onClick, int flags) {
        this.mode = 0;
        this.modifier = resource;
        this.enabled = enabled;
        this.label = str;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        int a0;
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) obj;
                ((Number) obj2).intValue();
                // OR-ing in bit 0 keeps the other bits: flags 6 gives 7, and flags 7 stays 7.
                a0 = androidx.compose.runtime.d.a0(this.flags | 1);
                kotlin.jvm.functions.Function0 click = this.onClick;
                _COROUTINE.a.b((org.jetbrains.compose.resources.f) this.modifier, this.enabled, this.label, click, composer, a0);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.p composer2 = (androidx.compose.runtime.p) obj;
                ((Number) obj2).intValue();
                // In mode 1, flags travel to b.a as a plain argument, and a0 always receives 7.
                a0 = androidx.compose.runtime.d.a0(7);
                boolean isEnabled = this.enabled;
                kotlin.jvm.functions.Function0 click2 = this.onClick;
                com.meituan.android.common.metricx.utils.b.a(this.label, this.flags, (androidx.compose.ui.q) this.modifier, isEnabled, click2, composer2, a0);
                return kotlin.Unit.INSTANCE;
        }
    }
}
