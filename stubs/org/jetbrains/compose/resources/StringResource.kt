// Stand-in for Compose Multiplatform's StringResource and stringResource under their long names:
// a string's key and its text (the app ships no string files here); x is its ResourceEnvironment
// and b.a the check that resources are read inside a composition.
package org.jetbrains.compose.resources

class StringResource(val key: String, val text: String)

/**
 * Not composable here, unlike Compose Multiplatform's stringResource.
 */
fun stringResource(resource: StringResource): String = resource.text

class x

object b {
    @JvmStatic fun a() {
        androidx.compose.runtime.currentComposer()
    }
}
