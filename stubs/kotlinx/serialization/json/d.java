// Stand-in for kotlinx-serialization-json's Json under the short name the lowered code writes
// (kotlinx.serialization.json.d): the served Json it hands on to, and its configuration (a_3); d_3 is
// Json.Default.
package kotlinx.serialization.json;

public final class d {
    public final Json json;
    public final k a_3;
    public static final d d_3 = new d(Json.Default);

    public d(Json json) {
        this.json = json;
        this.a_3 = new k(json.getConfiguration());
    }
}
