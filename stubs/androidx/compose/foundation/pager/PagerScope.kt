// Stand-in for Compose's PagerScope under its long name: the receiver a pager's page content gets
// (it carries nothing here).
package androidx.compose.foundation.pager

interface PagerScope

/** PagerScope under the short name the lowered page contents take it by. */
typealias B = PagerScope
