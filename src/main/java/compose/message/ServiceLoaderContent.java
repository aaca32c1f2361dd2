/*
 * Holds a SystemMessage and a click callback and, when invoked with a p, passes both to
 * serviceloader.b.f if kind is 0, or to serviceloader.b.a for any other kind, each time with
 * a0(1).
 */
package compose.message;

import kotlin.Unit;

import repositories.SystemMessage;

public final class ServiceLoaderContent implements kotlin.jvm.functions.n {
    public final int kind;
    public final SystemMessage item;
    public final kotlin.jvm.functions.Function0 onClick;

    /**
     * The fourth argument sets kind; the third int is not stored.
     */
    public ServiceLoaderContent(SystemMessage item, kotlin.jvm.functions.Function0 onClick, int i, int i2) {
        this.kind = i2;
        this.item = item;
        this.onClick = onClick;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        androidx.compose.runtime.p pVar = (androidx.compose.runtime.p) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                SystemMessage systemMessage = this.item;
                kotlin.jvm.functions.Function0 aVar = this.onClick;
                com.sankuai.meituan.serviceloader.b.f(systemMessage, aVar, pVar, androidx.compose.runtime.d.a0(1));
                return Unit.INSTANCE;
            default:
                SystemMessage systemMessage2 = this.item;
                kotlin.jvm.functions.Function0 aVar2 = this.onClick;
                com.sankuai.meituan.serviceloader.b.a(systemMessage2, aVar2, pVar, androidx.compose.runtime.d.a0(1));
                return Unit.INSTANCE;
        }
    }
}
