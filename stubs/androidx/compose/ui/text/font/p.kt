// Stand-in for Compose's GenericFontFamily (short name p): a system family known by its name,
// such as "sans-serif". Compose is not served.
package androidx.compose.ui.text.font

class p(@JvmField val name: String)
