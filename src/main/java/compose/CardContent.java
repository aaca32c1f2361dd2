/*
 * Builds a dialog body from stored slots, colours and callbacks, and draws it through
 * StorageEditor.dialogContent on each composition pass. First it reads a colour from the composer
 * and packs the confirm and dismiss buttons into one composable content. Then it hands the rest of
 * the captured values straight through. The confirm and dismiss slots never reach dialogContent on
 * their own, only inside that content.
 */
package compose;

import unnamed.ComposeContentRenderer;

public final class CardContent implements kotlin.jvm.functions.n {
    public final androidx.compose.runtime.internal.a iconContent;
    public final androidx.compose.runtime.internal.a titleContent;
    public final androidx.compose.runtime.internal.a textContent;
    public final boolean isVisible;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.graphics.d0 container;
    public final long elevation;
    public final androidx.compose.ui.graphics.painter.b painter;
    public final float tonalElevation;
    public final long iconColor;
    public final long titleColor;
    public final long textColor;
    /**
     * Only read inside the content built in invoke, together with dismissButton.
     */
    public final androidx.compose.runtime.internal.a confirmButton;
    public final androidx.compose.runtime.internal.a dismissButton;

    public CardContent(androidx.compose.runtime.internal.a iconContent, androidx.compose.runtime.internal.a titleContent, androidx.compose.runtime.internal.a textContent, boolean isVisible, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.graphics.d0 container, long elevation, androidx.compose.ui.graphics.painter.b painter, float tonalElevation, long iconColor, long titleColor, long textColor, androidx.compose.runtime.internal.a confirmButton, androidx.compose.runtime.internal.a dismissButton) {
        this.iconContent = iconContent;
        this.titleContent = titleContent;
        this.textContent = textContent;
        this.isVisible = isVisible;
        this.onClick = onClick;
        this.container = container;
        this.elevation = elevation;
        this.painter = painter;
        this.tonalElevation = tonalElevation;
        this.iconColor = iconColor;
        this.titleColor = titleColor;
        this.textColor = textColor;
        this.confirmButton = confirmButton;
        this.dismissButton = dismissButton;
    }

    @Override // kotlin.jvm.functions.n
    public Object n(Object composerArg, Object changedArg) {
        invoke((androidx.compose.runtime.p) composerArg, ((Number) changedArg).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.p composer, int changed) {
        // The low two bits of changed are checked first. For example, changed 6 gives 6 & 3 = 2.
        // When they equal 2 and composer.z() is true, the pass ends after composer.N() and nothing
        // else is built.
        if ((changed & 3) == 2 && composer.z()) {
            composer.N();
            return;
        }
        // This colour fills dialogContent's colour slot, ahead of the three stored colours. It
        // comes from the composer, not from a field, so it follows whatever value composer.k
        // returns for z.a on this pass.
        long color = ((androidx.compose.material3.x) composer.k(androidx.compose.material3.z.a)).a;
        // ComposeContentRenderer is built with kind 2 over the confirm and dismiss buttons. It is
        // wrapped by f.b under a fixed key, so both buttons travel as the first argument.
        androidx.compose.runtime.internal.a content = androidx.compose.runtime.internal.f.b(-1706478601, new ComposeContentRenderer(2, this.confirmButton, this.dismissButton), composer);
        // The modifier slot is passed as null and the flags as a fixed 6, whatever changed was.
        StorageEditor.dialogContent(content, null, this.iconContent, this.titleContent, this.textContent, this.isVisible, this.onClick, this.container, this.elevation, this.painter, this.tonalElevation, color, this.iconColor, this.titleColor, this.textColor, composer, 6);
    }
}
