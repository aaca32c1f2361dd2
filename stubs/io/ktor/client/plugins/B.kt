// Type-only stand-in (with the members the lowered code calls) for a Ktor client internal under the
// short name the shrinker gave it; the code that uses it is Ktor's own plugin code merged into an
// app lambda hub (unnamed.SwitchFunction1), which never runs here: the app's client is the served Ktor.
// B is HttpClientPlugin: key its attribute key, e prepares the plugin from a config block, b
// installs it in a client.
package io.ktor.client.plugins

interface B<TConfig, TPlugin> {
    val key: Any?

    fun e(block: Function1<TConfig, Unit>): TPlugin

    fun b(plugin: TPlugin, client: io.ktor.client.c)
}
