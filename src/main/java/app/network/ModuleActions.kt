package app.network

/**
 * Configuration blocks handed to a Ktor client as it is built, by [kind]. Kind 13 is the block of
 * Coil's own default image client (unnamed.ProviderFactory case 17): it installs nothing, so that
 * client keeps Ktor's defaults.
 */
class ModuleActions(private val kind: Int) : Function1<io.ktor.client.HttpClientConfig<*>, Unit> {
    /**
     * Every kind returns Unit and installs nothing, so the client keeps Ktor's default plugins and
     * settings.
     */
    override fun invoke(config: io.ktor.client.HttpClientConfig<*>) = Unit
}
