// Stand-in for Jetpack Navigation's NavType (short name J) and its subtype E, which a route builds
// into a path segment.
package androidx.navigation

open class J

open class E : J()
