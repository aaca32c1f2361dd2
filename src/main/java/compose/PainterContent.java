/*
 * Holds the full argument list for StorageEditor.dialog and replays it when invoked with a
 * composer. Unlike most lambdas in this package, it keeps both changed and defaults. The flags
 * come from changed with its lowest bit set, and defaults passes through untouched, so the dialog
 * sees the same defaults mask it was first called with.
 */
package compose;

public final class PainterContent implements kotlin.jvm.functions.n {
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.runtime.internal.a badge;
    public final androidx.compose.ui.q modifier;
    public final androidx.compose.runtime.internal.a supportingContent;
    public final androidx.compose.runtime.internal.a titleContent;
    public final androidx.compose.runtime.internal.a textContent;
    public final androidx.compose.runtime.internal.a content;
    public final boolean isVisible;
    public final androidx.compose.ui.graphics.d0 container;
    public final long elevation;
    public final androidx.compose.ui.graphics.painter.b loading;
    public final long iconColor;
    public final long titleColor;
    public final long trailingContent;
    public final float tonalElevation;
    public final androidx.compose.ui.window.p provider;
    /**
     * Only its lowest bit is changed before use. For example, 6 becomes 7 and 7 stays 7.
     */
    public final int changed;
    /**
     * Forwarded as is as the last argument. It is not combined with changed.
     */
    public final int defaults;

    /**
     * The order must match StorageEditor.dialog. Four parameters share the a type and three longs
     * sit among them, so a swap still compiles but moves content or colours into the wrong slot.
     */
    public PainterContent(kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.internal.a badge, androidx.compose.ui.q modifier, androidx.compose.runtime.internal.a supportingContent, androidx.compose.runtime.internal.a titleContent, androidx.compose.runtime.internal.a textContent, androidx.compose.runtime.internal.a content, boolean isVisible, androidx.compose.ui.graphics.d0 container, long elevation, androidx.compose.ui.graphics.painter.b loading, long iconColor, long titleColor, long trailingContent, float tonalElevation, androidx.compose.ui.window.p provider, int changed, int defaults) {
        this.onClick = onClick;
        this.badge = badge;
        this.modifier = modifier;
        this.supportingContent = supportingContent;
        this.titleContent = titleContent;
        this.textContent = textContent;
        this.content = content;
        this.isVisible = isVisible;
        this.container = container;
        this.elevation = elevation;
        this.loading = loading;
        this.iconColor = iconColor;
        this.titleColor = titleColor;
        this.trailingContent = trailingContent;
        this.tonalElevation = tonalElevation;
        this.provider = provider;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(Object composerArg, Object changedArg) {
        invoke((androidx.compose.runtime.p) composerArg, ((Number) changedArg).intValue());
        return kotlin.Unit.INSTANCE;
    }

    /**
     * changedValue from the caller is not used. The flags derive only from the stored changed.
     */
    public final void invoke(androidx.compose.runtime.p composer, int changedValue) {
        StorageEditor.dialog(this.onClick, this.badge, this.modifier, this.supportingContent, this.titleContent, this.textContent, this.content, this.isVisible, this.container, this.elevation, this.loading, this.iconColor, this.titleColor, this.trailingContent, this.tonalElevation, this.provider, composer, androidx.compose.runtime.d.a0(this.changed | 1), this.defaults);
    }
}
