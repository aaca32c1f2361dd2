// Part of the Navigation stand-in: decodeArguments reads a type-safe route back from a back-stack
// entry's arguments, where the stand-in's controller keeps the route as JSON of its serializer.
package androidx.navigation.serialization

import android.os.Bundle
import androidx.navigation.NavController
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/** decodeArguments(bundle, typeMap): the route object the entry was navigated with. */
fun <T> KSerializer<T>.decodeArguments(bundle: Bundle, typeMap: Map<String, Any?>): T =
    Json.decodeFromString(this, bundle.getString(NavController.ROUTE_KEY) ?: error("no route arguments"))

/** decodeArguments under the short names the lowered code uses (b.b). */
object b {
    // This stub ignores typeMap, while Jetpack decodes each argument with it.
    @JvmStatic fun <T> b(serializer: KSerializer<T>, bundle: Bundle, typeMap: Map<String, Any?>): T = serializer.decodeArguments(bundle, typeMap)
}
