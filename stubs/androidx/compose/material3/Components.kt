// Stand-in for Material 3's composables under their long names (Text, Button, TextButton,
// IconButton, CircularProgressIndicator, Divider, TextField, Card), shown as Android views through the short-named ones.
package androidx.compose.material3

import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.a
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit(0L),
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle? = null,
) = q3.b(text, modifier, color.packed, fontSize.packed, fontWeight, 0L, textAlign, 0L, overflow.ordinal, true, maxLines, 1,
    null, style, currentComposer(), 0, 0, 0)

private fun button(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, content: RowScope.() -> Unit) =
    y0.a(onClick, modifier, enabled, null, null, null, null, null, null,
        a(0, { scope: Any?, _: Any?, _: Any? -> (scope as RowScope).content() }, false), currentComposer(), 0, 0)

fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: RowScope.() -> Unit) =
    button(onClick, modifier, enabled, content)

/** Button with a shape and colours (not drawn by the view stand-in). */
fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, shape: Any?, colors: n, content: RowScope.() -> Unit) =
    button(onClick, modifier, true, content)

/** ButtonDefaults under its long name: buttonColors keeps the colours given (ButtonColors, n). */
object ButtonDefaults {
    fun buttonColors(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified): n =
        n(containerColor.packed, contentColor.packed, containerColor.packed, contentColor.packed)
}

fun TextButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: RowScope.() -> Unit) =
    button(onClick, modifier, enabled, content)

/**
 * colors is dropped here, while Material 3's IconButton applies them.
 */
fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, colors: n? = null, content: () -> Unit) =
    button(onClick, modifier, enabled) { content() }

/** IconButton whose content is a lowered composable (composer, changed). */
fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
               content: (androidx.compose.runtime.p, Int) -> Unit) =
    button(onClick, modifier, enabled) { content(currentComposer(), 0) }

/**
 * color and strokeWidth are ignored, so the ProgressBar keeps its platform look, unlike Material
 * 3's indicator.
 */
fun CircularProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified,
                              strokeWidth: androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(4f)) =
    currentComposer().emit({ ProgressBar(it) }, { v -> modifier.applyTo(v) }, null)

/** A divider line: a plain view under the modifier (its colour is not drawn). */
fun Divider(modifier: Modifier = Modifier, color: Color = Color.Unspecified) =
    currentComposer().emit({ android.view.View(it) }, { v -> modifier.applyTo(v) }, null)

/** TextField(value, onValueChange): an EditText showing the value; each edit hands the new text on. */
fun TextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier) =
    currentComposer().emit({ android.widget.EditText(it) }, { v ->
        modifier.applyTo(v)
        (v.tag as? android.text.TextWatcher)?.let { v.removeTextChangedListener(it) }
        if (v.text.toString() != value) v.setText(value)
        val watcher = object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) = onValueChange(s.toString())
        }
        v.tag = watcher
        v.addTextChangedListener(watcher)
    }, null)

/** A card's colours (CardDefaults.cardColors); the stand-in draws none. */
class CardColors(val containerColor: Color)

object CardDefaults {
    fun cardColors(containerColor: Color = Color.Unspecified) = CardColors(containerColor)
}

/** Card(modifier, colors, content): its content in a column under the modifier. */
fun Card(modifier: Modifier = Modifier, colors: CardColors = CardDefaults.cardColors(), content: androidx.compose.foundation.layout.ColumnScope.() -> Unit) =
    androidx.compose.foundation.layout.Column(modifier, content = content)
