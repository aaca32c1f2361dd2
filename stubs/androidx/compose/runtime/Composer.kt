// Compose's Composer under its long name, as some of the code calls it: the stand-in composer p,
// whose long-named members (rememberedValue, startReplaceGroup, ...) hand on to its short ones.
package androidx.compose.runtime

typealias Composer = p
