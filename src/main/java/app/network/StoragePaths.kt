package app.network

/** The Koin qualifier of the IO dispatcher that the task database and the task repository run on. */
object StoragePaths {
    /**
     * Must equal the qualifier name used where the dispatcher is declared and where it is
     * injected.
     */
    const val IO = "IO"
}
