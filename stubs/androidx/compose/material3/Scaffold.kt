// Stand-in for Material 3's Scaffold, TopAppBar, SnackbarHost, TabRow and Tab under their long
// names, and Button with a shape and border, shown as plain Android views: the scaffold stacks its
// top bar, content and snackbar host in a column; a tab row shows its tabs in a row.
package androidx.compose.material3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: () -> Unit = {},
    snackbarHost: () -> Unit = {},
    content: (PaddingValues) -> Unit,
) = Column(modifier) {
    topBar()
    // The content gets zero padding here, while Material 3 passes it the top bar's height.
    content(PaddingValues())
    snackbarHost()
}

fun TopAppBar(title: () -> Unit, modifier: Modifier = Modifier, navigationIcon: () -> Unit = {}) = Row(modifier) {
    navigationIcon()
    title()
}

/** SnackbarHost: the host state's current message, while there is one. */
fun SnackbarHost(hostState: SnackbarHostState, modifier: Modifier = Modifier) {
    hostState.b?.let { Text(it, modifier) }
}

fun TabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    indicator: () -> Unit = {},
    divider: () -> Unit = {},
    tabs: () -> Unit,
) = Row(modifier) { tabs() }

/** Tab with a text slot: the short-named P2.b. */
fun Tab(selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, text: () -> Unit) =
    P2.b(selected, onClick, modifier, enabled, androidx.compose.runtime.internal.a(0, { _: Any?, _: Any? -> text() }, false),
        0L, 0L, null, currentComposer(), 0, 0)

/** Button with a shape and a border (neither drawn by the view stand-in). */
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Any?,
    border: androidx.compose.foundation.x?,
    content: RowScope.() -> Unit,
) = Button(onClick, modifier, true, content)
