// Stand-in under the short name the shrinker gave a merged lambda class
// (io.github.alexzhirkevich.compottie.internal.shapes.b): kind 6, the one the code makes, is
// Ktor's attributes factory (a new io.ktor.util.j) that the client's plugin install uses.
package io.github.alexzhirkevich.compottie.internal.shapes

class b(@JvmField val kind: Int) : () -> Any {
    override fun invoke(): Any = io.ktor.util.j()
}
