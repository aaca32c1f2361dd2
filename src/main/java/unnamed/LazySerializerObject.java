/*
 * Singleton whose serializer() returns a KSerializer built once from ProviderFactory(9) in
 * PUBLICATION mode, so concurrent first calls may each build one but share one result.
 */
package unnamed;

@kotlinx.serialization.Serializable
public final class LazySerializerObject {
    public static final LazySerializerObject INSTANCE = new LazySerializerObject();
    public static final Object serializerLazy = com.meituan.passport.interceptor.InterceptorUtils.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(9));

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy).getValue();
    }
}
