// Stand-in for Material 3's filled text field tokens (short name f): each colour is its position in
// the colour scheme (material3.x's order), the four alphas are the disabled and container opacities.
package androidx.compose.material3.tokens

object f {
    @JvmField val v: Int = 16
    @JvmField val z: Int = 16
    @JvmField val j: Int = 16
    @JvmField val q: Int = 32
    @JvmField val h: Int = 32
    @JvmField val g: Int = 32
    @JvmField val p: Int = 32
    @JvmField val u: Int = 0
    @JvmField val f: Int = 22
    @JvmField val i: Int = 0
    @JvmField val o: Int = 18
    @JvmField val x: Int = 22
    @JvmField val B: Int = 18
    @JvmField val l: Int = 16
    @JvmField val s: Int = 18
    @JvmField val y: Int = 18
    @JvmField val D: Int = 18
    @JvmField val n: Int = 18
    @JvmField val t: Int = 22
    @JvmField val w: Int = 0
    @JvmField val A: Int = 18
    @JvmField val k: Int = 18
    @JvmField val r: Int = 22
    @JvmField val C: Int = 18
    @JvmField val m: Int = 16
    @JvmField val a: Float = 0.38f
    @JvmField val b: Float = 0.38f
    @JvmField val c: Float = 0.38f
    @JvmField val d: Float = 0.38f
    @JvmField val e_3: Float = 0.38f
}
