// Stand-in under the short name a caller writes (kotlinx.serialization.json.internal.r) for the
// key of a per-descriptor cache entry of kotlinx-serialization-json; keys compare by identity.
package kotlinx.serialization.json.internal;

public final class r {
}
