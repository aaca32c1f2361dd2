// Stand-in for kotlinx-serialization's KSerializer under the short name the lowered code uses
// (kotlinx.serialization.a): the type the serializer caches hold and hand out.
package kotlinx.serialization;

public interface a<T> {
    /** The serializer's descriptor (KSerializer.getDescriptor). */
    kotlinx.serialization.descriptors.SerialDescriptor a();
}
