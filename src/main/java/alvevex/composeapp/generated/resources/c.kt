package alvevex.composeapp.generated.resources

import org.jetbrains.compose.resources.f

/**
 * A drawable accessor under the short name compose.MinePageContent reads (V, the mine page's
 * background); which of the app's drawables it is nothing tells, so it keys a plain solid placeholder.
 */
object c {
    /**
     * The value is built on first read, and its key names a placeholder, not a file.
     */
    @JvmField val V: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION) { f("drawable:mine_background", emptySet<Any>()) }
}
