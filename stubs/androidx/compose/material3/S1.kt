// Stand-in for Material 3's SheetState (short name S1) and ModalBottomSheet (b1): f makes a
// sheet state, a shows the sheet's content in place (the stand-in has no window of its own).
package androidx.compose.material3

import androidx.compose.runtime.internal.a as ComposableLambda
import androidx.compose.runtime.p

class S1

object b1 {
    @JvmStatic fun f(confirmValueChange: Any?, composer: p, changed: Int, defaults: Int): S1 = S1()

    @JvmStatic fun a(
        onDismissRequest: () -> Unit, modifier: Any?, sheetState: S1, sheetMaxWidth: Float, shape: Any?, containerColor: Long,
        contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?, contentWindowInsets: Any?,
        properties: Any?, content: ComposableLambda, composer: p, changed: Int, defaults: Int,
    ) {
        // onDismissRequest is never called here, while Material 3 calls it when the scrim is
        // tapped.
        content.g(null, composer, 0)
    }
}
