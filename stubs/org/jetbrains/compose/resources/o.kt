// Stand-in for Compose Multiplatform's painterResource and vectorResource (short names o.c, o.d): the
// drawable files are not read here; a resource paints as a solid light-grey placeholder.
package org.jetbrains.compose.resources

import androidx.compose.ui.graphics.A
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

object o {
    /** painterResource(resource). */
    @JvmStatic fun c(resource: f, composer: androidx.compose.runtime.p): Painter = Painter(A.d)

    /** vectorResource(resource): the vector named by the resource's key. */
    @JvmStatic fun d(resource: f, composer: androidx.compose.runtime.p): ImageVector = ImageVector(resource.key)
}

/** painterResource(resource) under its long name. */
fun painterResource(resource: f): Painter = o.c(resource, androidx.compose.runtime.currentComposer())
