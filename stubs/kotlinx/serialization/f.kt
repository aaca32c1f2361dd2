// Type-only stand-ins for kotlinx-serialization internals under the short names the shrinker gave
// them (the library's own sealed-serializer code, merged into an app lambda hub, never runs here):
// f a sealed class serializer, e the descriptor builder block it makes (kind 0), which adds no
// element here.
package kotlinx.serialization

class f

class e(@JvmField val serializer: f, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(builder: Any?) = Unit
}
