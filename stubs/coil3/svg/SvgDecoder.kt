// Stand-in for Coil's SvgDecoder: its Factory is what a request is given; images are not decoded here.
package coil3.svg

class SvgDecoder {
    class Factory
}

/** SvgDecoder.Factory under its short name. */
typealias c = SvgDecoder.Factory
