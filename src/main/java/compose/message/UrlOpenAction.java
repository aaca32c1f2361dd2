/*
 * Callback bound to one SystemMessage, with kind fixed by the constructor's argument order:
 * callback first gives kind 0, which hands the whole message to onSelect, and message first gives
 * kind 1, which hands on only its jumpUrl.
 */
package compose.message;

import kotlin.Unit;

import repositories.SystemMessage;

public final class UrlOpenAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final SystemMessage item;

    public UrlOpenAction(kotlin.jvm.functions.Function1 onSelect, SystemMessage item) {
        this.kind = 0;
        this.onSelect = onSelect;
        this.item = item;
    }

    public UrlOpenAction(SystemMessage item, kotlin.jvm.functions.Function1 onSelect) {
        this.kind = 1;
        this.item = item;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        SystemMessage item = this.item;
        kotlin.jvm.functions.Function1 onSelect = this.onSelect;
        switch (i) {
            case 0:
                onSelect.invoke(item);
                return Unit.INSTANCE;
            default:
                // Only web links are passed on.
                try {
                    String str = item.jumpUrl;
                    if (str != null && (kotlin.text.StringsKt.startsWith(str, "http://", false) || kotlin.text.StringsKt.startsWith(str, "https://", false))) {
                        onSelect.invoke(str);
                    }
                } catch (Exception unused) {
                }
                return Unit.INSTANCE;
        }
    }
}
