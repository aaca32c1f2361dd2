package compose.personal

/** The personal page's tab label (a tab's name over its indicator bar) is ProfileTextContent's variant 1. */
typealias TabLabel = ProfileTextContent
