// Stand-in for Coil's ImageRequest.Builder under its short name (d): c the data, f the decoder
// factory; a() builds the request (images are not fetched here).
package coil3.request

class d(private val context: Any?) {
    @JvmField var c: Any? = null
    @JvmField var f: Any? = null

    fun a(): ImageRequest = ImageRequest.Builder(context).data(c).decoderFactory(f).build()
}
