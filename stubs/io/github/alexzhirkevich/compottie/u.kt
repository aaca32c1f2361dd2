// Part of the stand-in for Compottie: u is a loaded composition as an animatable holds it
// (compose.gallery.CompottieStateProvider checks only that one is there).
package io.github.alexzhirkevich.compottie

class u
