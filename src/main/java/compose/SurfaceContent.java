/*
 * Forwards a stored dialog body, modifier, slots, callback and four colours to
 * StorageEditor.dialogContent, with the flags fixed through a0(7). It differs from CardContent in
 * that the modifier, content and first colour all come from fields rather than being computed from
 * the composer.
 */
package compose;

public final class SurfaceContent implements kotlin.jvm.functions.n {
    public final androidx.compose.runtime.internal.a content;
    public final androidx.compose.ui.n modifier;
    public final androidx.compose.runtime.internal.a iconContent;
    public final androidx.compose.runtime.internal.a titleContent;
    public final androidx.compose.runtime.internal.a textContent;
    public final boolean isVisible;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.graphics.d0 container;
    public final long elevation;
    public final androidx.compose.ui.graphics.painter.b painter;
    public final float tonalElevation;
    /**
     * Fills the same argument slot that CardContent fills with a colour read from the composer.
     */
    public final long color;
    public final long iconColor;
    public final long titleColor;
    public final long textColor;

    /**
     * The trailing changed value is not kept. The remaining fifteen parameters map one-to-one onto
     * fields in dialogContent's order.
     */
    public SurfaceContent(androidx.compose.runtime.internal.a content, androidx.compose.ui.n modifier, androidx.compose.runtime.internal.a iconContent, androidx.compose.runtime.internal.a titleContent, androidx.compose.runtime.internal.a textContent, boolean isVisible, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.graphics.d0 container, long elevation, androidx.compose.ui.graphics.painter.b painter, float tonalElevation, long color, long iconColor, long titleColor, long textColor, int changed) {
        this.content = content;
        this.modifier = modifier;
        this.iconContent = iconContent;
        this.titleContent = titleContent;
        this.textContent = textContent;
        this.isVisible = isVisible;
        this.onClick = onClick;
        this.container = container;
        this.elevation = elevation;
        this.painter = painter;
        this.tonalElevation = tonalElevation;
        this.color = color;
        this.iconColor = iconColor;
        this.titleColor = titleColor;
        this.textColor = textColor;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(Object composerArg, Object changedArg) {
        invoke((androidx.compose.runtime.p) composerArg, ((Number) changedArg).intValue());
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The changed argument is not read. Every pass uses the same flag value, whatever the caller
     * passed.
     */
    public final void invoke(androidx.compose.runtime.p composer, int changed) {
        StorageEditor.dialogContent(this.content, this.modifier, this.iconContent, this.titleContent, this.textContent, this.isVisible, this.onClick, this.container, this.elevation, this.painter, this.tonalElevation, this.color, this.iconColor, this.titleColor, this.textColor, composer, androidx.compose.runtime.d.a0(7));
    }
}
