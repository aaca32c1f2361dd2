/*
 * Singleton serializable route built like AboutRoute. Its serializer is created lazily, once, by
 * ProviderFactory case 4 as an ObjectSerializer named "Complaint" that wraps INSTANCE.
 */
package unnamed;

@kotlinx.serialization.Serializable
public final class ComplaintRoute {

    public static final ComplaintRoute INSTANCE = new ComplaintRoute();

    public static final Object serializerLazy = com.meituan.passport.interceptor.InterceptorUtils.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(4));

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy).getValue();
    }
}
