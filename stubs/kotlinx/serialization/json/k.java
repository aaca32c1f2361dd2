// Stand-in for kotlinx-serialization-json's JsonConfiguration under the short name the lowered
// code writes (kotlinx.serialization.json.k): the served configuration.
package kotlinx.serialization.json;

public final class k {
    public final JsonConfiguration configuration;

    public k(JsonConfiguration configuration) {
        this.configuration = configuration;
    }
}
