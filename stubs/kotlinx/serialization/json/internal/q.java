// Stand-in for kotlinx-serialization-json's names-map helpers under the short name the lowered
// code writes (kotlinx.serialization.json.internal.q): r is the naming strategy that applies to a
// descriptor (the configuration's, for a class; none for other kinds), f puts an alternative name
// for a property and refuses a name another property already has.
package kotlinx.serialization.json.internal;

import java.util.Map;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonNamingStrategy;

public final class q {
    private q() {
    }

    public static JsonNamingStrategy r(SerialDescriptor descriptor, Json json) {
        JsonNamingStrategy strategy = json.getConfiguration().getNamingStrategy();
        return strategy != null && descriptor.getKind() == StructureKind.CLASS.INSTANCE ? strategy : null;
    }

    public static void f(Map<String, Integer> map, SerialDescriptor descriptor, String name, int index) {
        Integer taken = map.get(name);
        if (taken != null) {
            throw new SerializationException("The suggested name '" + name + "' for property " + descriptor.getElementName(index)
                    + " is already one of the names for property " + descriptor.getElementName(taken) + " in " + descriptor);
        }
        map.put(name, index);
    }
}
