/*
 * Computes one of three values from its d0 on each invoke, chosen by a, which is set at
 * construction. Case 0 returns b.b.e(). Case 1 collects a() of each element of b.b.b() into a list
 * for b0.c. Any other value passes b and its k_2 value to b0.f.
 */
package kotlinx.serialization.internal;

import java.util.ArrayList;

/**
 * 按 a 选择要计算的值，供延迟初始化使用。
 */
public final class c0 implements kotlin.jvm.functions.Function0 {

    public final int a;
    public final d0 b;

    public c0(d0 provider, int id) {
        this.a = id;
        this.b = provider;
    }

    @Override
    public final Object invoke() {
        d0 provider;
        switch (this.a) {
            case 0:
                provider = this.b;
                C typeProvider = provider.b;
                // A null b.b makes case 0 return b0.b instead of throwing.
                if (typeProvider == null) return b0.b;
                return typeProvider.e();
            case 1:
                provider = this.b;
                C childProvider = provider.b;
                // Stays null when b.b is null, so b0.c then receives null rather than an empty
                // list.
                ArrayList arrayList = null;
                if (childProvider != null) {
                    kotlinx.serialization.a[] iterator = childProvider.b();
                    arrayList = new ArrayList(iterator.length);
                    for(kotlinx.serialization.a serializer : iterator) {
                        arrayList.add(serializer.a());
                    }
                }
                return b0.c(arrayList);
            default:
                d0 owner = this.b;
                // owner.k_2 is cast to kotlin.Lazy without a check. The value it holds must be a
                // descriptor (descriptors.g) array, or a ClassCastException is thrown.
                return b0.f(owner, (kotlinx.serialization.descriptors.SerialDescriptor[])((kotlin.Lazy) owner.k_2).getValue());
        }
    }
}
