// Part of the stand-in for Compottie: b is the layer format version annotation (LayerSerialVersion)
// under the short name the lowered code instantiates.
package io.github.alexzhirkevich.compottie.internal

typealias b = LayerSerialVersion
