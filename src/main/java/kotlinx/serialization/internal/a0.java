/*
 * Declares e, which takes a KClass and a list of KType and returns an Object.
 */
package kotlinx.serialization.internal;

import java.util.ArrayList;

public interface a0 {

    public Object e(kotlin.reflect.KClass<Object> clazz, ArrayList<kotlin.reflect.KType> typeArgumentsSerializers);
}
