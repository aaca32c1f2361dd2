package compose

import compose.Mine.MineSection
import kotlinx.coroutines.CoroutineScope

/**
 * The two effects compose.EnumActionLauncher launches for a mine section (the first commit holds
 * neither; written from their caller): each hands the section on to the action.
 */
class RunActionEffect(private val onAction: (Any?) -> Any?, private val section: MineSection, completion: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * Hands the section to onAction and drops whatever onAction returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        onAction(section)
    }
}

/**
 * Same as RunActionEffect: the section goes to onAction, and the result is dropped.
 */
class InvokeActionEffect(private val onAction: (Any?) -> Any?, private val section: MineSection, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onAction(section)
    }
}
