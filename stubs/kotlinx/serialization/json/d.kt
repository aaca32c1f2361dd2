// Stand-in for kotlinx-serialization's Json under the short name the lowered code reads (json.d):
// d_3 hands on to the served library's Json.Default.
package kotlinx.serialization.json

object d {
    @JvmField val d_3: Json = Json.Default
}
