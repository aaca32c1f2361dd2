package compose.personal

/**
 * A personal page's state as its serializer names it; only ValueFactory (kind 0) names it, so it holds
 * no constant. create() makes its serializer, the lazy default its companion caches.
 */
enum class PersonalPageState {
    /**
     * With no constants, the serializer has no value to decode, so every input fails.
     */
    ;

    companion object {
        fun create(): kotlinx.serialization.KSerializer<PersonalPageState> = kotlinx.serialization.serializer()
    }
}
