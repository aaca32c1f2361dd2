// Stand-in for Material 3 adaptive's pane scaffolds: the directive gives one horizontal partition
// on a compact-width window and two otherwise; ListDetailPaneScaffold shows, side by side in a row,
// each of the list and detail panes that its value keeps expanded.
package androidx.compose.material3.adaptive.layout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Modifier

class PaneScaffoldDirective(val maxHorizontalPartitions: Int)

fun calculatePaneScaffoldDirective(windowAdaptiveInfo: com.meituan.passport.interceptor.c.WindowAdaptiveInfo): PaneScaffoldDirective =
    PaneScaffoldDirective(if (windowAdaptiveInfo.a.a == androidx.window.core.layout.c.b) 1 else 2)

enum class PaneAdaptedValue { Expanded, Hidden }

class ThreePaneScaffoldValue(val primary: PaneAdaptedValue, val secondary: PaneAdaptedValue, val tertiary: PaneAdaptedValue)

fun ListDetailPaneScaffold(
    directive: PaneScaffoldDirective,
    value: ThreePaneScaffoldValue,
    listPane: () -> Unit,
    detailPane: () -> Unit,
    modifier: Modifier = Modifier,
) = Row(modifier) {
    /**
     * The directive is not read, and the tertiary pane never shows here, even when it is expanded.
     */
    if (value.secondary == PaneAdaptedValue.Expanded) listPane()
    if (value.primary == PaneAdaptedValue.Expanded) detailPane()
}

/** The scope a three-pane scaffold's pane content runs in (compose.gallery.galleryPaneLambda). */
interface ThreePaneScaffoldScope

/** A pane of a three-pane scaffold: its content, shown as it is (no enter or exit animation). */
fun ThreePaneScaffoldScope.AnimatedPane(modifier: Modifier = Modifier, content: () -> Unit) = Column(modifier) { content() }

/** The pane scope under its short name (compose.gallery.TopicPaneContent kind 1). */
typealias F = ThreePaneScaffoldScope

/** AnimatedPane under its short name m.a: the scope, a modifier, the pane's content. */
object m {
    @JvmStatic fun a(scope: F, modifier: Any?, content: androidx.compose.runtime.internal.a, composer: androidx.compose.runtime.p, changed: Int) =
        scope.AnimatedPane { content.n(composer, 0) }
}
