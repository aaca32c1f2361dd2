// Part of the stand-in for Compottie (Lottie for Compose), whose renderer and expression engine are
// not rebuilt here: Expression under its short name (e).
package io.github.alexzhirkevich.compottie.internal.animation.expressions

typealias e = Expression
