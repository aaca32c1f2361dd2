// Part of the stand-in for Compottie (Lottie for Compose), whose renderer is not rebuilt here: A is
// a composition the like animation plays (compose.gallery.LaunchAction kind 0); the stand-in draws none.
package io.github.alexzhirkevich.compottie

class A
