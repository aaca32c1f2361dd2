/*
 * Captures the arguments of one call to location.collector.utils.a.i and repeats that call with
 * the given p each time it is invoked.
 */
package compose.gallery.publish;

import androidx.compose.runtime.p;

import java.util.List;

import kotlin.Unit;

public final class PublishFieldsContent implements kotlin.jvm.functions.n {
    public final int changed;
    public final int changedNext;
    public final boolean enabled;
    public final List items;
    public final kotlin.jvm.functions.Function1 onClick;
    public final String title;
    public final String value;

    @Override
    public final Object n(Object obj, Object obj2) {
        return invoke((p) obj, ((Number) obj2).intValue());
    }

    public PublishFieldsContent(String str, String str2, List list, boolean z, kotlin.jvm.functions.Function1 kVar, int i, int i2) {
        this.title = str;
        this.value = str2;
        this.items = list;
        this.enabled = z;
        this.onClick = kVar;
        this.changed = i;
        this.changedNext = i2;
    }

    private Object invoke(p pVar, int i) {
        // Only the first change value is altered: changed | 1 sets its low bit, so 2 is sent as 3,
        // while changedNext is passed as stored and the int given to n is not used.
        com.sankuai.meituan.location.collector.utils.a.i(this.title, this.value, this.items, this.enabled, this.onClick, pVar, androidx.compose.runtime.d.a0(this.changed | 1), this.changedNext);
        return Unit.INSTANCE;
    }
}
