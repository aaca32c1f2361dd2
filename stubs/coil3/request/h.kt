// Stand-in for Coil's request option (short name h) that the app applies to each builder: images
// are not fetched or shown with transitions here, so it sets nothing.
package coil3.request

object h {
    @JvmStatic fun a(builder: Any?) {
    }
}
