// Type-only stand-in (with the members the lowered code calls) for a Ktor internal under the short
// name the shrinker gave it; the code that uses it is Ktor's own code merged into an app lambda hub
// (unnamed.SwitchedFunction0), which never runs here: the app's client is the served Ktor.
// L is Url: f its text, h its protocol (a the protocol's name).
package io.ktor.http

class L(@JvmField val f: String, @JvmField val h: Protocol) {
    class Protocol(@JvmField val a: String)
}
