// Part of the stand-in for Compottie (Lottie for Compose), whose renderer is not rebuilt here: the layer
// effects under the short names the lowered code uses. F is the effect type (LayerEffect), c, f, z, E
// and K its kinds, and a, d, x, C and I their serializers (each a its instance); H a plain effect class.
package io.github.alexzhirkevich.compottie.internal.effects

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

interface F

class c : F
class f : F
class z : F
class E : F
class K : F

class H

/** An effect kind's serializer: its descriptor is a class descriptor under the kind's name. */
open class EffectSerializer(name: String) : kotlinx.serialization.a<F> {
    private val descriptor = buildClassSerialDescriptor(name)
    override fun a(): SerialDescriptor = descriptor
}

class a private constructor() : EffectSerializer("c") { companion object { @JvmField val a = a() } }
class d private constructor() : EffectSerializer("f") { companion object { @JvmField val a = d() } }
class x private constructor() : EffectSerializer("z") { companion object { @JvmField val a = x() } }
class C private constructor() : EffectSerializer("E") { companion object { @JvmField val a = C() } }
class I private constructor() : EffectSerializer("K") { companion object { @JvmField val a = I() } }
