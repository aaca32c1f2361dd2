package compose.common

import unnamed.PostOwner

/**
 * NavigationTabDoubleTap - Double tap on the navigation tab of
 * [destination]. Implements [StateHolder].
 *
 * @property destination The [PostOwner] (tab destination) for this tab.
 */
internal data class NavigationTabDoubleTap(val destination: PostOwner) : StateHolder
