package unnamed

/**
 * The lazy list's and grid's item content that MultiCaseLambda names (kind 1 from a list, kind 2 from a paged item
 * provider, each with its two callbacks): the first commit's ComposeRouteLambda, whose case 1 draws a recommended
 * creator's card from a list in a staggered grid and case 2 a system message's row from a paged list, in the same order.
 */
typealias ListItemContent = ComposeRouteLambda
