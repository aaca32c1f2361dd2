/*
 * serializer() always hands back the shared SystemMessageDetailSerializer.INSTANCE.
 */
package unnamed;

public final class SerializerCompanion2 {
    public final kotlinx.serialization.KSerializer serializer() {
        return SystemMessageDetailSerializer.INSTANCE;
    }
}
