package unnamed;

@kotlinx.serialization.g
public final class LazySerializerObject {
    public static final LazySerializerObject INSTANCE = new LazySerializerObject();
    /**
     * Built once on first access; under PUBLICATION, racing threads may each build one, but all
     * see the same published value.
     */
    public static final Object serializerLazy = com.meituan.passport.interceptor.Lazies.lazy(kotlin.i.PUBLICATION, new SerializerSupplier(9));

    public final kotlinx.serialization.a serializer() {
        return (kotlinx.serialization.a) ((kotlin.h) serializerLazy).getValue();
    }
}
