/*
 * Returns the serializer from TopicDetail's companion object on each call.
 */
package unnamed;

public final class RouteSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return TopicDetail.Companion.serializer();
    }
}
