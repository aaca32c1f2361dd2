// Stand-in for kotlinx-serialization's KSerializer under the short name the lowered code uses
// (kotlinx.serialization.a); it is the served library's serializer.
package kotlinx.serialization;

public interface a<T> extends KSerializer<T> {
}
