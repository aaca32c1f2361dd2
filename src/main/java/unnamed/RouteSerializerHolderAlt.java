/*
 * Returns the serializer from WebViewRoute's companion object on each call.
 */
package unnamed;

public final class RouteSerializerHolderAlt {
    public final kotlinx.serialization.KSerializer serializer() {
        return WebViewRoute.Companion.serializer();
    }
}
