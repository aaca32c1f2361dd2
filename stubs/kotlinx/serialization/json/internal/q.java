// Stand-in for kotlinx-serialization-json's names-map helpers under the short name the lowered
// code writes (kotlinx.serialization.json.internal.q): r is the naming strategy that applies to a
// descriptor (the configuration's, for a class; none for other kinds), f puts an alternative name
// for a property and refuses a name another property already has.
package kotlinx.serialization.json.internal;

import java.util.Map;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.descriptors.g;
import kotlinx.serialization.json.JsonNamingStrategy;
import kotlinx.serialization.json.d;
import kotlinx.serialization.json.x;

public final class q {
    private q() {
    }

    public static x r(g descriptor, d json) {
        JsonNamingStrategy strategy = json.a_3.configuration.getNamingStrategy();
        return strategy != null && descriptor.getKind() == StructureKind.CLASS.INSTANCE ? new x(strategy) : null;
    }

    public static void f(Map<String, Integer> map, g descriptor, String name, int index) {
        Integer taken = map.get(name);
        if (taken != null) {
            throw new SerializationException("The suggested name '" + name + "' for property " + descriptor.getElementName(index)
                    + " is already one of the names for property " + descriptor.getElementName(taken) + " in " + descriptor);
        }
        map.put(name, index);
    }
}
