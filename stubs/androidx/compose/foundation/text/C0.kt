// Stand-in for Compose's TextLayoutResultProxy (short name C0): a is the text's layout result.
package androidx.compose.foundation.text

class C0(@JvmField val a: androidx.compose.ui.text.TextLayoutResult)
