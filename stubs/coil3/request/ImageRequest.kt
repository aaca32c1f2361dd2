// Stand-in for Coil's ImageRequest and its Builder: the data to load (images are not fetched here,
// so decoders and crossfade are kept by nothing).
package coil3.request

class ImageRequest private constructor(val data: Any?) {
    class Builder(context: Any?) {
        private var data: Any? = null

        fun data(data: Any?): Builder = apply { this.data = data }

        /**
         * The factory is dropped, unlike Coil, which decodes with it.
         */
        fun decoderFactory(factory: Any?): Builder = this

        fun build(): ImageRequest = ImageRequest(data)
    }
}

/** crossfade(enable): no transition is drawn here. */
fun ImageRequest.Builder.crossfade(enable: Boolean): ImageRequest.Builder = this
