// Stand-in for kotlinx-serialization-json's JsonNamingStrategy under the short name the lowered
// code writes (kotlinx.serialization.json.x): a names the property the way the served strategy
// it hands on to does.
package kotlinx.serialization.json;

import kotlinx.serialization.descriptors.g;

public final class x {
    public final JsonNamingStrategy strategy;

    public x(JsonNamingStrategy strategy) {
        this.strategy = strategy;
    }

    public String a(g descriptor, String serialName) {
        return strategy.serialNameForJson(descriptor, descriptor.getElementIndex(serialName), serialName);
    }
}
