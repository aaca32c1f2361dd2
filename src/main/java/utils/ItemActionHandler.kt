package utils

/**
 * What the gallery grid's cells hand an item's actions to (NavGraphLambda kind 1 takes one and
 * passes it to each cell); no line of the first commit calls a member of it.
 */
interface ItemActionHandler
