// Stand-in for the Kotlin standard library's internal convertDurationUnit (kotlin.time), which the
// merged duration helpers of this file class call: a value in one unit given in another,
// saturating at Long's bounds.
package io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

fun convertDurationUnit(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
    targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
