// Stand-in for navigation-compose's ComposeNavigator (short name i): the navigator whose
// destinations are composable content.
package androidx.navigation.compose

class i : androidx.navigation.L() {
    companion object {
        const val NAME = "composable"
    }
}
