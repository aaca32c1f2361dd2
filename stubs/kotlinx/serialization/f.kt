// Stand-ins for kotlinx-serialization internals under the short names the shrinker gave them (the
// library's own sealed-serializer code, merged into an app lambda hub, is not rebuilt here): f a sealed
// class serializer, which keeps what it is built from, e the descriptor builder block it makes (kind
// 0), which adds no element here.
package kotlinx.serialization

class f(
    @JvmField val serialName: String, @JvmField val baseClass: kotlin.reflect.KClass<*>, @JvmField val subclasses: Array<out kotlin.reflect.KClass<*>>,
    @JvmField val subclassSerializers: Array<out a<*>>, @JvmField val classAnnotations: Array<out Annotation>,
)

class e(@JvmField val serializer: f, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(builder: Any?) = Unit
}
