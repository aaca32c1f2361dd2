// Stand-in for Compose Multiplatform's painterResource (short name o.c): the drawable files are not
// read here; a resource paints as a solid light-grey placeholder.
package org.jetbrains.compose.resources

import androidx.compose.ui.graphics.A
import androidx.compose.ui.graphics.painter.Painter

object o {
    /** painterResource(resource). */
    @JvmStatic fun c(resource: f, composer: androidx.compose.runtime.p): Painter = Painter(A.d)
}
