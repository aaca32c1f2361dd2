// Stand-in for androidx.annotation.OptIn (annotation-experimental, not served): marks a use of an
// API that its marker annotations call experimental.
package androidx.annotation

import kotlin.reflect.KClass

annotation class OptIn(vararg val markerClass: KClass<out Annotation>)
