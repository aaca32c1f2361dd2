package io.github.alexzhirkevich.compottie.internal.helpers

import io.github.alexzhirkevich.compottie.internal.animation.GetAllCallback
import kotlinx.serialization.Serializable

/**
 * Gradient color values and the number of colors
 */
@Serializable(with = GradientColorsSerializer::class)
class GradientColors(
    val colors: GetAllCallback,

    val colorCount: Int = 0,
)
