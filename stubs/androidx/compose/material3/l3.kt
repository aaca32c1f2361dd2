// Stand-in for Material 3's TextField with its defaults mask (short name l3): its label and
// placeholder (when given) shown above the field, which is TextField's stand-in (an EditText).
package androidx.compose.material3

import androidx.compose.runtime.internal.a as ComposableLambda
import androidx.compose.runtime.p
import androidx.compose.ui.q

object l3 {
    @JvmStatic fun a(
        value: String, onValueChange: (Any?) -> Unit, modifier: q?, enabled: Boolean, readOnly: Boolean, textStyle: Any?,
        label: ComposableLambda?, placeholder: ComposableLambda?, trailingIcon: ComposableLambda?, prefix: Any?, suffix: Any?,
        supportingText: Any?, visualTransformation: Any?, maxLines: Int, minLines: Int, interactionSource: Any?, colors: Any?,
        composer: p, changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) {
        label?.n(composer, 0)
        placeholder?.n(composer, 0)
        // enabled, readOnly and maxLines are not passed on here.
        TextField(value, { onValueChange(it) }, modifier ?: q)
        trailingIcon?.n(composer, 0)
    }
}
