/*
 * Singleton serializable route. Its serializer is built on first use by ProviderFactory case 0 as
 * an ObjectSerializer named "About" over INSTANCE; PUBLICATION mode may let racing threads build
 * it, but only one value is published.
 */
package unnamed;

@kotlinx.serialization.Serializable
public final class AboutRoute {

    public static final AboutRoute INSTANCE = new AboutRoute();

    public static final Object serializerLazy = com.meituan.passport.interceptor.InterceptorUtils.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(0));

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy).getValue();
    }
}
