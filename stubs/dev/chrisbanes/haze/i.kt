// Stand-in for Haze's HazeState (dev.chrisbanes.haze, not served) under the short name the lowered
// code passes (i): a type only, handed to the blurred containers, which here blur nothing.
package dev.chrisbanes.haze

class i
