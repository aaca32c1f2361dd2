package unnamed;

public final class SerializerCompanion2 {
    /**
     * Returns the shared SystemMessageDetailSerializer object for this companion.
     */
    public final kotlinx.serialization.a serializer() {
        return SystemMessageDetailSerializer.INSTANCE;
    }
}
