// Stand-in for navigation-compose's DialogNavigator (short name n): the navigator whose
// destinations show in a dialog.
package androidx.navigation.compose

class n : androidx.navigation.L()
