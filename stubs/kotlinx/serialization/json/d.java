// Stand-in for kotlinx-serialization-json's Json under the short name the lowered code writes
// (kotlinx.serialization.json.d): the served Json it hands on to, and its configuration (a_3).
package kotlinx.serialization.json;

public final class d {
    public final Json json;
    public final k a_3;

    public d(Json json) {
        this.json = json;
        this.a_3 = new k(json.getConfiguration());
    }
}
