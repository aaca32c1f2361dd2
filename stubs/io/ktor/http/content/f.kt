// Type-only stand-in (with the members the lowered code calls) for a Ktor internal under the short
// name the shrinker gave it; the code that uses it is Ktor's own code merged into an app lambda hub
// (unnamed.SwitchedFunction0), which never runs here: the app's client is the served Ktor.
// content.f is OutgoingContent.WriteChannelContent (a type only).
package io.ktor.http.content

abstract class f : b()
