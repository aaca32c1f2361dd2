// Stand-in for the short name of Room's transaction block (a suspend CoroutineScope.() -> R, seen
// as the two-argument function (scope, continuation) that compiled suspend lambdas are).
package androidx.room

interface y : (Any?, Any?) -> Any?
